/*
 * Fragment that shows one of two paged red-packet log lists, sent or received, chosen by a string
 * argument. initView reads that argument, binds the matching adapter to the RecyclerView and wires
 * its load-more and item-click listeners. initData and onRefresh reset the page counter and
 * request page one from the view model, whose getSuccess results go to an observer. setRecvData
 * and setSndData merge a page into their adapter. The fragment also shows CP request notices from
 * ObserverCenter between initView and onDestroy.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GetRedLogsItem
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.SndRedLogsItem
import com.renranex.roar.ui.activity.RedPackageGetDetailActivity
import com.renranex.roar.ui.adapter.RedPackageGetAdapter
import com.renranex.roar.ui.adapter.RedPackageSndAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RedPackageLogsViewModule
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.widget.CustomLoadMoreView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.red_package_logs_fragment.*

class RedPackageSndLogsragment : BaseViewModelFragment<RedPackageLogsViewModule>(), DataObserver, SwipeRefreshLayout.OnRefreshListener {
    // Page number sent with the next request. It is reset to 1 on the initial load and on refresh.
    // It goes up after every page that is received, even an empty or null one.
    internal var mNextRequestPage = 1
    internal val pageSize = 20
    // Starts as sent logs until initView reads the argument. initData and onRefresh both branch on
    // this value.
    internal var categoryType = sndLogsTypeValue

    val mGetAdater: RedPackageGetAdapter by lazy {
        RedPackageGetAdapter()
    }
    val mSndAdater: RedPackageSndAdapter by lazy {
        RedPackageSndAdapter()
    }

    // Example: a refresh with 20 items calls setNewData and then loadMoreComplete, and the page
    // becomes 2. A later load of 7 items is appended, and since 7 < 20 it calls
    // loadMoreEnd(false). Null data counts as 0 items, so a refresh with null calls
    // setNewData(null) and ends load-more.
    fun setRecvData(isRefresh: Boolean, data: List<GetRedLogsItem>?) {
        mNextRequestPage++
        val count = data?.size ?: 0
        if (isRefresh) {
            mGetAdater.setNewData(data)
        } else if (count > 0) {
            // The !! holds because count is above 0 only when data is non-null.
            mGetAdater.addData(data!!)
        }
        if (count < pageSize) {
            // Passes isRefresh as loadMoreEnd's flag, so a short first page ends loading
            // differently from a short later page.
            mGetAdater.loadMoreEnd(isRefresh)
        } else {
            mGetAdater.loadMoreComplete()
        }
    }

    // Same steps as setRecvData, but for sent-log items. Both methods advance the one shared
    // mNextRequestPage.
    fun setSndData(isRefresh: Boolean, data: List<SndRedLogsItem>?) {
        mNextRequestPage++
        val count = data?.size ?: 0
        if (isRefresh) {
            mSndAdater.setNewData(data)
        } else if (count > 0) {
            mSndAdater.addData(data!!)
        }
        if (count < pageSize) {
            mSndAdater.loadMoreEnd(isRefresh)
        } else {
            mSndAdater.loadMoreComplete()
        }
    }

    override fun initData() {
        // The observer is registered with this fragment as the lifecycle owner.
        viewModel.getSuccess.observe(this, RedPackageLogsObserver(this))
        mNextRequestPage = 1
        if (categoryType == sndLogsTypeValue) {
            viewModel.getReleaseRedPacketList(mNextRequestPage, pageSize)
        } else if (categoryType == getLogsTypeValue) {
            viewModel.getRedPacketList(mNextRequestPage, pageSize)
        }
    }

    override fun initView() {
        // If the argument matches neither constant, no adapter is bound here and initData sends no
        // request.
        categoryType = arguments?.getString(pageTypeKey) ?: sndLogsTypeValue
        // 下拉刷新
        mSwipeRefresh.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)
        // 设置recycleview样式为线性布局
        recycleView.layoutManager = LinearLayoutManager(context)
        if (categoryType.equals(sndLogsTypeValue)) {
            recycleView.adapter = mSndAdater
            // Inflated with the list's parent for layout params, but not attached to it, because
            // of the false flag.
            mSndAdater.emptyView = layoutInflater.inflate(R.layout.empty_hot_room_view, recycleView.parent as ViewGroup, false)
            mSndAdater.setLoadMoreView(CustomLoadMoreView())
            mSndAdater.setOnLoadMoreListener(RedPackageLoadMoreListener(this))
            mSndAdater.bindToRecyclerView(recycleView)
            // Called after bindToRecyclerView, so it works on the adapter's bound list.
            mSndAdater.disableLoadMoreIfNotFullPage()
            mSndAdater.onItemClickListener = SndLogItemClickListener(this)
        } else if (categoryType.equals(getLogsTypeValue)) {
            recycleView.adapter = mGetAdater
            mGetAdater.emptyView = layoutInflater.inflate(R.layout.empty_hot_room_view, recycleView.parent as ViewGroup, false)
            mGetAdater.setLoadMoreView(CustomLoadMoreView())
            mGetAdater.setOnLoadMoreListener(LoadMoreListener(this))
            mGetAdater.bindToRecyclerView(recycleView)
            mGetAdater.disableLoadMoreIfNotFullPage()
            mGetAdater.onItemClickListener = RedPacketLogClickListener(this)
        }
        // The matching removal is in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY ) {
            // The safe cast passes null when the value is not a UserCPRequest.
            CpHelper.showCPRequestTop(value as? Message.UserCPRequest, activity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)

    }

    override fun onRefresh() {
        // Hides the swipe spinner at once, so no refresh progress shows while page one loads.
        // Load-more is then turned off for whichever adapter is active before the reload.
        mSwipeRefresh.isRefreshing = false
        if (categoryType == sndLogsTypeValue) mSndAdater.setEnableLoadMore(false) else mGetAdater.setEnableLoadMore(false)
        mNextRequestPage = 1
        if (categoryType.equals(getLogsTypeValue)) {
            viewModel.getRedPacketList(mNextRequestPage, pageSize)
        } else if (categoryType == sndLogsTypeValue) {
            viewModel.getReleaseRedPacketList(mNextRequestPage, pageSize)
        }
    }

    override fun providerVMClass(): Class<RedPackageLogsViewModule>? {
        return RedPackageLogsViewModule::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.red_package_logs_fragment
    }

    fun showRedPacketDetail(id: String?) {
        // Returns without navigating when the fragment is not attached.
        val activity = activity ?: return
        val intent = Intent(activity, RedPackageGetDetailActivity::class.java)
        intent.putExtra(RedPackageGetDetailActivity.getRED_ID(), id)
        activity.startActivity(intent)
    }

    companion object {
        /**
         * These are vars. Changing them changes both what callers pass to getInstance and what
         * initView compares against.
         */
        internal var sndLogsTypeValue = "SND_PACKAGE_LOGS"  // 发送者
        internal var getLogsTypeValue = "GET_PACKAGE_LOGS"  // 获取者
        private var pageTypeKey = "PAGE_TYPE"  // 页面类型

        @JvmStatic
        fun getInstance(type: String): RedPackageSndLogsragment {
            val fragment = RedPackageSndLogsragment()
            val bundle = Bundle()
            bundle.putString(PAGE_TYPE, type)
            fragment.arguments = bundle

            return fragment
        }

        /**
         * Read-only getters that let Java callers read the constants as static members.
         */
        @JvmStatic
        val SND_PACKAGE_LOGS: String get() = sndLogsTypeValue

        @JvmStatic
        val GET_PACKAGE_LOGS: String get() = getLogsTypeValue

        @JvmStatic
        val PAGE_TYPE: String get() = pageTypeKey
    }
}
