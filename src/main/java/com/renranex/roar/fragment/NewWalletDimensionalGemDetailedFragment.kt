/*
 * Lists dimensional gem records page by page with pull-to-refresh, loading them through
 * LoveDetailViewModule.getDimensionalGemDetail into a DemDetailAdapter. initData attaches
 * GemDetailLoadObserver to getSuccess and requests page 1. initView sets up the swipe layout and
 * the recycler and attaches GemLoadMoreListener for later pages, and each loaded page is passed to
 * setData. The page cursor mNextRequestPage is reset to 1 by initData and onRefresh and is raised
 * by setData. CP request notices come in through ObserverCenter from initView until onDestroy
 * removes the fragment.
 */
package com.renranex.roar.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ConsumeDetailData
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.adapter.DemDetailAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.LoveDetailViewModule
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.widget.CommonLoadMoreView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.new_fenbei_detail_layout.*

class NewWalletDimensionalGemDetailedFragment : BaseViewModelFragment<LoveDetailViewModule>(), SwipeRefreshLayout.OnRefreshListener
    , DataObserver {

    override fun providerVMClass(): Class<LoveDetailViewModule>? = LoveDetailViewModule::class.java

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getLayoutId(): Int {
        return R.layout.new_fenbei_detail_layout
    }

    // A refresh replaces the list; otherwise a non-empty page is appended.
    fun setData(isRefresh: Boolean, result: List<ConsumeDetailData>?) {
        // Raised even for a refresh, so a reload of page 1 leaves the cursor at 2 for the next
        // load-more.
        mNextRequestPage++
        val size = result?.size ?: 0
        if (isRefresh) {
            // On refresh a null or empty result replaces the whole list; when not refreshing an
            // empty page adds nothing.
            mAdater.setNewData(result)
        } else {
            if (size > 0)
                mAdater.addData(result!!)
        }
        // Fewer than pageSize items means the last page: 7 items out of 20 stop further loading,
        // and a full 20 keeps load-more active.
        if (size < pageSize) {
            mAdater.loadMoreEnd(isRefresh)
        } else {
            mAdater.loadMoreComplete()
        }
    }

    internal var mNextRequestPage = 1
    internal val pageSize = 20
    // Built lazily on first access, so initView and setData share this one adapter instance.
    internal val mAdater: DemDetailAdapter by lazy {
        DemDetailAdapter()
    }

    override fun initData() {
        viewModel.getSuccess.observe(this, GemDetailLoadObserver(this))
        mNextRequestPage = 1
        viewModel.getDimensionalGemDetail(mNextRequestPage, pageSize)
    }

    override fun initView() {
        mSwipeRefresh.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)
        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.adapter = mAdater

        mAdater.emptyView = layoutInflater.inflate(R.layout.empty_hot_room_view, recycleView.parent as ViewGroup, false)
        mAdater.setLoadMoreView(CommonLoadMoreView())
        mAdater.setOnLoadMoreListener(GemLoadMoreListener(this))
        mAdater.bindToRecyclerView(recycleView)
        mAdater.disableLoadMoreIfNotFullPage()
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY,this)
    }

    override fun onRefresh() {
        // The indicator is cleared immediately, not when data returns; load-more stays off while
        // page 1 is fetched again.
        mSwipeRefresh.isRefreshing = false
        mAdater.setEnableLoadMore(false)
        mNextRequestPage = 1
        viewModel.getDimensionalGemDetail(mNextRequestPage, pageSize)
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY){
            // A value that is not a Message.UserCPRequest arrives at CpHelper as null.
            CpHelper.showCPRequestTop(value as? Message.UserCPRequest ,activity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }
}
