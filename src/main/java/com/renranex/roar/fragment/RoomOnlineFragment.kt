/*
 * Lists followed friends in a pull-to-refresh list with an empty-state view. initData attaches
 * OnlineFriendsObserver to viewModel.followedDatas and sets the row child-click listener, then
 * starts the first load. onRefresh repeats that load. onDestroy unregisters the fragment from
 * ObserverCenter and empties onlinefrdDatas.
 */
package com.renranex.roar.fragment

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.draridex.hwpeiyuyin.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.FriendData
import com.renranex.roar.ui.adapter.RoomOnlineListAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RoomOnlineVM

import kotlinx.android.synthetic.main.room_online_layout.*

class RoomOnlineFragment:BaseViewModelFragment<RoomOnlineVM>(),DataObserver, SwipeRefreshLayout.OnRefreshListener{
    internal val mAdater: RoomOnlineListAdapter by lazy { RoomOnlineListAdapter() }
    override fun getLayoutId(): Int {
        return R.layout.room_online_layout
    }

    override fun providerVMClass(): Class<RoomOnlineVM> {
        return RoomOnlineVM::class.java
    }

    // This class only clears the list, in onDestroy.
    internal var onlinefrdDatas:MutableList<FriendData> = mutableListOf()

    override fun initData() {
        // The observer is attached before the load starts, with the fragment as lifecycle owner,
        // so updates stop once it is destroyed.
        viewModel.followedDatas.observe(this,OnlineFriendsObserver(this))
        mAdater.onItemChildClickListener = RoomFriendChildClickListener(this)
        viewModel.loadFollowedDatas()
    }

    override fun initView() {
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))

        mSwipeRefresh?.setOnRefreshListener(this)
        recycleView?.layoutManager = LinearLayoutManager(context)
        recycleView?.adapter = mAdater

        // The empty view is inflated against the list's parent without attaching it, so the
        // adapter decides where it goes.
        mAdater.setEmptyView(layoutInflater.inflate(R.layout.empty_online_view, recycleView.parent as ViewGroup, false))


    }

    override fun onDataChanged(issueKey: IssueKey?,t: Any?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the shared ObserverCenter so it keeps no reference to this fragment
        // after destroy.
        ObserverCenter.getInstance().removeObserver(this)
        onlinefrdDatas.clear()
    }

    override fun onRefresh() {
        // The spinner is cleared immediately instead of waiting for the new data.
        mSwipeRefresh?.isRefreshing = false
        viewModel.loadFollowedDatas()
    }
}
