/*
 * Shows the summoning list, reusing room_online_layout for its swipe-refresh container and list.
 * initData attaches two observers to summoningListResult and one to isSummonSuccess, sets the row
 * child-click listener and starts the first load. Pull-to-refresh reloads the same data. Becoming
 * visible after the activity exists only sends an analytics event and does not reload. summonData
 * is never written in this class.
 */
package com.renranex.roar.fragment

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.adapter.RoomSummoningListAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RoomSummonListVM
import com.renranex.roar.utils.AnalyticsEvents

import kotlinx.android.synthetic.main.room_online_layout.*

class RoomSummonListFragment:BaseViewModelFragment<RoomSummonListVM>(),DataObserver, SwipeRefreshLayout.OnRefreshListener{
    internal var summonData: Message.SummonMsg.Data? = null
    internal val mAdater: RoomSummoningListAdapter by lazy { RoomSummoningListAdapter() }
    override fun getLayoutId(): Int {
        return R.layout.room_online_layout
    }

    override fun providerVMClass(): Class<RoomSummonListVM> {
        return RoomSummonListVM::class.java
    }

    override fun initData() {
        // The first of two observers on the same LiveData. Both receive every list result while
        // the fragment is alive.
        viewModel.summoningListResult.observe(this,SummonListObserver(this))
        mAdater.onItemChildClickListener = SummonItemChildClickListener(this)
        viewModel.loadSummoningData()
        // Registered after loadSummoningData is called. A value already held by the LiveData is
        // still delivered to it once it is active.
        viewModel.summoningListResult.observe(this,SummonListRefreshObserver(this))
        viewModel.isSummonSuccess.observe(this, SummonResponseObserver(this))
    }

    override fun initView() {
        // The color comes from the io.rong.imkit library's resources, not the app's own R.
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(io.rong.imkit.R.color.color_EC265F))

        mSwipeRefresh?.setOnRefreshListener(this)
        recycleView?.layoutManager = LinearLayoutManager(context)
        recycleView?.adapter = mAdater

        mAdater.setEmptyView(layoutInflater.inflate(R.layout.empty_hot_room_view, recycleView.parent as ViewGroup, false))
    }

    override fun onDataChanged(issueKey: IssueKey?, data: Any?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from ObserverCenter so the shared center does not keep this destroyed
        // fragment.
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onRefresh() {
        // The spinner is hidden immediately rather than when the reload completes.
        mSwipeRefresh?.isRefreshing = false
        viewModel.loadSummoningData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isActivityCreated) {
            // Records the list view with GrowingIO each time the page becomes visible after
            // activity creation.
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Calling_CallingList())
        }
    }
}
