/*
 * Shows a paged, pull-to-refresh list of ConsumeDetailData records fetched through
 * LoveDetailViewModule.getFenbeiDetailData. initView wires the swipe layout, the adapter and its
 * load-more listener, and initData observes getSuccess with NewWalletDetailObserver before asking
 * for page 1; each loaded page is handed back to setData. mNextRequestPage is the shared paging
 * cursor: a refresh resets it to 1, and each setData call moves it forward. The fragment also
 * listens on ObserverCenter for CP request notices, registering in initView and removing itself in
 * onDestroy.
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
import com.renranex.roar.ui.adapter.FenbeiDetailAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.LoveDetailViewModule
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.widget.CommonLoadMoreView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.new_fenbei_detail_layout.*

class NewWalletDecibelsDetailedFragment : BaseViewModelFragment<LoveDetailViewModule>(), SwipeRefreshLayout.OnRefreshListener,
    DataObserver {


    override fun providerVMClass(): Class<LoveDetailViewModule>? = LoveDetailViewModule::class.java

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getLayoutId(): Int {
        return R.layout.new_fenbei_detail_layout
    }

    // A refresh replaces the list; otherwise a non-empty page is appended.
    fun setData(isRefresh: Boolean, result: List<ConsumeDetailData>?) {
        // Advanced on every call, refreshes included, so once page 1 has arrived the next request
        // asks for page 2.
        mNextRequestPage++
        var size = result?.size  ?: 0
        if (isRefresh) {
            mAdater.setNewData(result)
        } else {
            if (size > 0) {
                mAdater.addData(result!!)
            }
        }

        // A page shorter than pageSize ends loading: with pageSize 20, a page of 13 items (or a
        // null result, counted as 0) calls loadMoreEnd, while exactly 20 calls loadMoreComplete so
        // another page can be asked for. The refresh flag is passed on to loadMoreEnd.
        if (size < pageSize) {
            mAdater.loadMoreEnd(isRefresh)
        } else {
            mAdater.loadMoreComplete()
        }
    }

    // Internal rather than private, so other code in the module can read the paging cursor, page
    // size and adapter.
    internal var mNextRequestPage = 1
    internal val pageSize = 20
    internal val mAdater: FenbeiDetailAdapter by lazy {
        FenbeiDetailAdapter()
    }

    override fun initData() {
        viewModel.getSuccess.observe(this, NewWalletDetailObserver(this))
        mNextRequestPage = 1
        viewModel.getFenbeiDetailData(mNextRequestPage, pageSize)

    }

    override fun initView() {
        mSwipeRefresh.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)
        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.adapter = mAdater

        mAdater.emptyView = layoutInflater.inflate(R.layout.empty_hot_room_view, recycleView.parent as ViewGroup, false)
        mAdater.setLoadMoreView(CommonLoadMoreView())
        mAdater.setOnLoadMoreListener(NewWalletLoadMoreListener(this))
        mAdater.bindToRecyclerView(recycleView)
        mAdater.disableLoadMoreIfNotFullPage()
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY,this)

    }

    override fun onRefresh() {
        // The spinner is stopped right away instead of waiting for the reply, and load-more is
        // turned off while page 1 is requested again.
        mSwipeRefresh.isRefreshing = false
        mAdater.setEnableLoadMore(false)
        mNextRequestPage = 1
        viewModel.getFenbeiDetailData(mNextRequestPage, pageSize)
    }


    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY){
            // The as? cast turns a value of any other type into null before it reaches CpHelper.
            CpHelper.showCPRequestTop(value as? Message.UserCPRequest ,activity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }
}
