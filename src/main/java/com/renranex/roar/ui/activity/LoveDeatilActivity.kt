/*
 * Shows a paged list of true-love value details, with pull-to-refresh and load-more. Each request
 * passes mNextRequestPage and pageSize to the view model's getProfitDetailData. Each getSuccess
 * emission sends viewModel.datas to setData and counts as a refresh when the cursor is 1. The
 * cursor is reset to 1 on start and on refresh, and advanced by one for each delivered page. CP
 * request notifications are shown on top while the screen is open.
 */
package com.renranex.roar.ui.activity

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ConsumeDetailData
import com.renranex.roar.entity.Message
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.adapter.LoveDetailAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.LoveDetailViewModule
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.widget.ListLoadMoreView
import kotlinx.android.synthetic.main.love_detail_layout.*
import unnamed.ActivityFlag

@ActivityFlag(false)
class LoveDeatilActivity : KotlinBaseViewModelActivity<LoveDetailViewModule>(), SwipeRefreshLayout.OnRefreshListener, DataObserver {

    /**
     * Page number for the next request. A value of 1 means the next result replaces the whole list
     * instead of being appended.
     */
    internal var mNextRequestPage: Int = 1
    internal val pageSize: Int = 20
    val mAdater: LoveDetailAdapter by lazy {
        LoveDetailAdapter()
    }

    /**
     * Example with pageSize 20: a refresh with 20 items replaces the list, moves the cursor to 2
     * and calls loadMoreComplete. A later page with 7 items is appended and calls
     * loadMoreEnd(false). A null list counts as size 0 and is never appended.
     */
    fun setData(isRefresh: Boolean, list: List<ConsumeDetailData>?) {
        // The cursor advances before the size checks, even when the page is empty.
        mNextRequestPage++
        val size = list?.size ?: 0
        if (isRefresh) {
            mAdater.setNewData(list)
        } else {
            if (size > 0) {
                mAdater.addData(list!!)
            }
        }
        if (size < pageSize) {
            // Any page shorter than pageSize ends loading; isRefresh tells the adapter whether it
            // was the first page.
            mAdater.loadMoreEnd(isRefresh)
        } else {
            mAdater.loadMoreComplete()
        }

    }

    override fun providerVMClass(): Class<LoveDetailViewModule>? {
        return LoveDetailViewModule::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.love_detail_layout
    }

    override fun initData() {
        viewModel.getSuccess.observe(this, Observer {
            setData(mNextRequestPage == 1, viewModel.datas)
            if (mNextRequestPage == 1) {
                if (viewModel.datas.size <= 0) {
                    mAdater.setEmptyView(R.layout.empty_hot_room_view)
                }
            }
        })
        // Reset before the first request so that the first result is treated as a refresh.
        mNextRequestPage = 1
        viewModel.getProfitDetailData(mNextRequestPage, pageSize)
    }

    override fun initView() {
        setExChangeRate()
        mBackBtn.setOnClickListener {
            finish()
        }
        activityTitle.setText("真爱值明细")
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)

        recycleView.setLayoutManager(LinearLayoutManager(this))
        recycleView.setAdapter(mAdater)
        // The parent is passed only for layout parameters; attachToRoot is false, so the adapter
        // owns the view.
        mAdater.setEmptyView(layoutInflater.inflate(R.layout.empty_hot_room_view, recycleView.getParent() as ViewGroup, false))
        mAdater.setLoadMoreView(ListLoadMoreView())
        // Requests the page that setData already advanced to.
        mAdater.setOnLoadMoreListener {
            viewModel.getProfitDetailData(mNextRequestPage, pageSize)
        }
        mAdater.bindToRecyclerView(recycleView)
        // Runs after bindToRecyclerView, so the adapter has a RecyclerView whose fill it can
        // check.
        mAdater.disableLoadMoreIfNotFullPage()
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
    }

    override fun onDataChanged(key: IssueKey?, obj: Any?) {
        when (key) {
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                CpHelper.showCPRequestTop(obj as? Message.UserCPRequest, this)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onRefresh() {
        // The spinner is hidden at once, not when the new data arrives.
        mSwipeRefresh.isRefreshing = false
        mAdater.setEnableLoadMore(false) //这里的作用是防止下拉刷新的时候还可以上拉加载
        mNextRequestPage = 1
        viewModel.getProfitDetailData(mNextRequestPage, pageSize)
    }

    /**
     * The exchange rate is read from CacheManager once in initView and is not updated later.
     */
    fun setExChangeRate() {
        mAdater.exChangeRate = CacheManager.getExchageRate()
    }
}
