/*
 * Shows a paged, pull-to-refresh list of detail records. initData attaches ProfitLoadObserver to
 * the view model's getSuccess and requests page 1. setData replaces or appends rows and sets the
 * load-more state. TrueLoveLoadMoreListener is registered for further pages, onRefresh restarts
 * from page 1, and the fragment listens on ObserverCenter for CP request notices until it is
 * destroyed.
 */
package com.renranex.roar.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ConsumeDetailData
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.adapter.LoveDetailAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.LoveDetailViewModule
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.widget.LoadMoreView
import com.draridex.hwpeiyuyin.R

/**
 * 收益明细
 */
class NewWalletTrueLoveDetailedFragment : BaseViewModelFragment<LoveDetailViewModule>(), SwipeRefreshLayout.OnRefreshListener,
    DataObserver {

    val mAdater: LoveDetailAdapter by lazy { LoveDetailAdapter() }
    /**
     * Page number for the next request. It is reset to 1 before the first load and before a
     * refresh, and setData increments it.
     */
    internal var mNextRequestPage = 1
    /**
     * Rows asked for per request; a page shorter than this is treated as the last one.
     */
    internal val pageSize = 20

    fun setData(refresh: Boolean, data: List<ConsumeDetailData>?) {
        // The counter advances on every call, including calls with null or empty data.
        mNextRequestPage++
        val size = data?.size ?: 0
        if (refresh) {
            // On refresh the list is replaced even when data is null or empty, so the empty view
            // can show.
            mAdater.setNewData(data)
        } else {
            if (size > 0) {
                mAdater.addData(data!!)
            }
        }

        // For example, 20 rows keep load-more open, while 7 rows or null end it. Passing refresh
        // as loadMoreEnd's gone flag hides the end footer after a refresh.
        if (size < pageSize) {
            mAdater.loadMoreEnd(refresh)
        } else {
            mAdater.loadMoreComplete()
        }
    }


    override fun initData() {
        viewModel.getSuccess.observe(this,ProfitLoadObserver(this))
        mNextRequestPage = 1
        viewModel.getProfitDetailData(mNextRequestPage, pageSize)
    }

    override fun initView() {
        setExChangeRate()
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)
            .setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).setOnRefreshListener(this)

        requireView().findViewById<RecyclerView>(R.id.recycleView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycleView).adapter = mAdater
        mAdater.setEmptyView(
            layoutInflater.inflate(
                R.layout.empty_hot_room_view,
                requireView().findViewById<RecyclerView>(R.id.recycleView).parent as ViewGroup,
                false
            )
        )
        mAdater.setLoadMoreView(LoadMoreView())
        mAdater.setOnLoadMoreListener(TrueLoveLoadMoreListener(this))
        // bindToRecyclerView has to come before disableLoadMoreIfNotFullPage, because that call
        // inspects the bound RecyclerView to turn off loading when the first page does not fill
        // the screen.
        mAdater.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recycleView))
        mAdater.disableLoadMoreIfNotFullPage()
        // Paired with removeObserver in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key === IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            // The safe cast passes null when the value is not a UserCPRequest.
            CpHelper.showCPRequestTop(value as? Message.UserCPRequest, activity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun providerVMClass(): Class<LoveDetailViewModule> = LoveDetailViewModule::class.java

    override fun onRefresh() {
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)
        // The spinner is hidden at once instead of when the data arrives.
        refreshLayout.isRefreshing = false
        // Load-more is disabled while page 1 reloads, so scrolling cannot request a next page
        // against the stale counter.
        mAdater.setEnableLoadMore(false)
        mNextRequestPage = 1
        viewModel.getProfitDetailData(
            mNextRequestPage,
            pageSize
        )
    }

    override fun getLayoutId(): Int = R.layout.new_fenbei_detail_layout
    fun setExChangeRate() {
        // The rate is read once during view setup; later changes in the cache are not seen unless
        // this method runs again.
        mAdater.exChangeRate = CacheManager.getExchageRate()
    }
}
