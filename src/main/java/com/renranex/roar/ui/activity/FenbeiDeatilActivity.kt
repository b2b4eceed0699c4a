/*
 * Shows a paged list of 分贝 consumption records with swipe-to-refresh and load-more. initData
 * registers a FenbeiDetailObserver on the view model's getSuccess and requests page 1. setData
 * merges each returned page into the adapter and advances the page counter. onRefresh restarts
 * paging from page 1. While the activity lives, it also listens on ObserverCenter for CP request
 * notifications and stops listening in onDestroy.
 */
package com.renranex.roar.ui.activity

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ConsumeDetailData
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.adapter.FenbeiDetailAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.LoveDetailViewModule
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.widget.LoadMoreView
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.fenbei_detail_layout.*

import unnamed.ActivityFlag

@ActivityFlag(false)
class FenbeiDeatilActivity: KotlinBaseViewModelActivity<LoveDetailViewModule>(), SwipeRefreshLayout.OnRefreshListener, DataObserver {
    internal val pageSize = 20
    /**
     * Advanced by setData after each page arrives and reset to 1 by initData and onRefresh.
     */
    var mNextRequestPage = 1 // 下一次请求的页面

    internal val mAdater by lazy {
        FenbeiDetailAdapter()
    }

    fun setData(isRefresh: Boolean, list: List<ConsumeDetailData>?) {
        // Incremented on every call, refresh included, so after page 1 arrives the next load-more
        // asks for page 2.
        mNextRequestPage ++
        val size = list?.size?:0
        if(isRefresh){
            mAdater.setNewData(list)
        }else{
            // size > 0 implies list is non-null, so the !! cannot throw here.
            if(size>0) mAdater.addData(list!!)
        }
        // A short page means nothing follows: with pageSize 20, a page of 12 ends loading, while
        // exactly 20 keeps load-more open.
        if (size < pageSize) {
            mAdater.loadMoreEnd(isRefresh)
        } else {
            mAdater.loadMoreComplete()
        }
    }


    override fun initData() {
        viewModel.getSuccess.observe(this,FenbeiDetailObserver(this))
        mNextRequestPage = 1
        viewModel.getFenbeiDetailData(mNextRequestPage,pageSize)
    }

    override fun initView() {

        mBackBtn.setOnClickListener( FenbeiDetailCloseClickListener(this))
        activityTitle.text="分贝明细"
        mSwipeRefresh.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)

        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter=mAdater
        // Inflated against the list's parent for layout params but not attached, because the
        // adapter places it itself.
        mAdater.emptyView=layoutInflater.inflate(R.layout.empty_hot_room_view, recycleView.parent as ViewGroup,false)
        mAdater.setLoadMoreView(LoadMoreView())
        mAdater.setOnLoadMoreListener(FenbeiDetailLoadMoreListener(this))
        mAdater.bindToRecyclerView(recycleView)
        // Runs after bindToRecyclerView so the adapter can see whether the first page fills the
        // screen.
        mAdater.disableLoadMoreIfNotFullPage()
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
    }

    override fun providerVMClass(): Class<LoveDetailViewModule> {
        return LoveDetailViewModule::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fenbei_detail_layout
    }

    override fun onRefresh() {
        // The spinner is dismissed at once, and load-more is off while page 1 is requested again.
        mSwipeRefresh.isRefreshing = false
        mAdater.setEnableLoadMore(false)
        mNextRequestPage = 1 //刷新时从第一页开始
        viewModel.getFenbeiDetailData(mNextRequestPage,pageSize)

    }

    override fun onDataChanged(key: IssueKey?, data: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            // The safe cast yields null when data is not a UserCPRequest.
            CpHelper.showCPRequestTop(data as? Message.UserCPRequest, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }
}
