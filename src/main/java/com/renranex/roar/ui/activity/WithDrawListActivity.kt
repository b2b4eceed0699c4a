/*
 * Shows withdrawal records page by page in a RecyclerView, with pull-to-refresh and load-more.
 * initData and onRefresh both reset mNextRequestPage to 1 and ask the view model for pageSize
 * rows. Results arrive through viewModel.getSuccess, which is watched by WithDrawLoadObserver.
 * setData then replaces or appends the rows and moves the page counter forward. While the activity
 * is alive, it also listens on ObserverCenter for CP request notices and shows them on top.
 */
package com.renranex.roar.ui.activity

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.WithdrawData
import com.renranex.roar.ui.adapter.WithdrawListAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.WithDrawListVM
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.widget.LoadMoreView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.withdraw_list_layout.*
import unnamed.ActivityFlag

@ActivityFlag(false)
class WithDrawListActivity: KotlinBaseViewModelActivity<WithDrawListVM>(), SwipeRefreshLayout.OnRefreshListener,DataObserver{

    /**
     * The adapter is created on first use, which happens in initView when it is set on the
     * RecyclerView.
     */
    internal val mAdater: WithdrawListAdapter by lazy { WithdrawListAdapter() }
    //请求页，从1开始
    internal var mNextRequestPage: Int = 1

    //每页条数
    internal val pageSize: Int = 20


    override fun getLayoutId() :Int{

        return R.layout.withdraw_list_layout
    }

    override fun providerVMClass(): Class<WithDrawListVM>? {
        return WithDrawListVM::class.java
    }

    /**
     * The counter goes up on every call, even when the page is empty. For example, a refresh that
     * returns 20 rows sets the counter to 2 and completes the load. A next page with 7 rows sets
     * it to 3 and ends loading, because 7 is less than 20.
     */
    internal fun setData(isRefresh: Boolean, data: List<WithdrawData>?) {
        mNextRequestPage++
        val size = data?.size ?: 0

        if (isRefresh) {
            mAdater.setNewData(data)
        } else {
            if (size > 0) {
                // size is above 0 only when data is non-null, so the !! cannot throw here.
                mAdater.addData(data!!)
            }
        }

        // A short page, including an empty or null one, is taken as the last page; isRefresh is
        // passed through to loadMoreEnd.
        if (size < pageSize) {
            mAdater.loadMoreEnd(isRefresh)
        } else {
            mAdater.loadMoreComplete()
        }
    }

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        viewModel.getSuccess.observe(this, WithDrawLoadObserver(this))
        mNextRequestPage = 1
        viewModel.getDetailData(mNextRequestPage,pageSize)

    }

    override fun initView() {

        mBackBtn.setOnClickListener(WithDrawClickListener(this))

        mSwipeRefresh.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)

        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter = mAdater
        mAdater.setEmptyView(
            layoutInflater.inflate(
                R.layout.empty_income_detail_view,
                recycleView.parent as ViewGroup,
                false
            )
        )

        mAdater.setLoadMoreView(LoadMoreView())
        mAdater.setOnLoadMoreListener(WithDrawLoadMoreListener(this))
        mAdater.bindToRecyclerView(recycleView)
        // This is called after bindToRecyclerView, so the adapter is already attached to
        // recycleView.
        mAdater.disableLoadMoreIfNotFullPage()
    }

    override fun onDataChanged(key: IssueKey?, o: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop(o as? Message.UserCPRequest,this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the addObserver call in initData, so the ObserverCenter singleton does not
        // keep a reference to a destroyed activity.
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onRefresh() {
        // The spinner is stopped at once, and load-more is turned off while page 1 is requested
        // again, so no load-more runs on top of the reset counter.
        mSwipeRefresh.setRefreshing(false)
        mAdater.setEnableLoadMore(false)
        mNextRequestPage = 1
        viewModel.getDetailData(mNextRequestPage,pageSize)
    }

}
