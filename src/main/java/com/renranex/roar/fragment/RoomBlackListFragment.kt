/*
 * Shows one category of room black-list entries with pull-to-refresh and a per-item countdown.
 * getInstance packs a page index and category string into the arguments, and initView reads them
 * back before wiring up the list, divider, empty view, refresh spinner and row child-click
 * handler. Every reload goes through viewModel.loadData(catetoryType). That includes initData,
 * onRefresh, becoming visible and a countdown that has expired. Results come back through
 * RoomBlackListObserver, which startObserve registers with this fragment as lifecycle owner.
 * catetoryType is only set in initView, so a load made before it runs uses the field's initial
 * value.
 */
package com.renranex.roar.fragment

import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.draridex.hwpeiyuyin.R
import com.renranex.roar.ui.adapter.RoomBlackListAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RoomBlackListViewModule
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.ParentVisibleListener

import kotlinx.android.synthetic.main.network_error_layout.view.*
import kotlinx.android.synthetic.main.room_black_list_fragment.*

class RoomBlackListFragment : BaseViewModelFragment<RoomBlackListViewModule>(), SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener {

    companion object {

        @JvmStatic val SHUTUP_PEOPLE = "SHUTUP_PEOPLE"
        @JvmStatic val KICK_PEOPLE_TYPE = "KICK_PEOPLE"
        @JvmStatic val FUCK_OFF_PEOPLE_TYPE = "FUCK_OFF_PEOPLE"
        @JvmStatic val PAGE_INDEX = "PAGE_INDEX"
        @JvmStatic val CATEGORY_TYPE = "CATEGORY_TYPE"
        val INTERVAL_TIME = 1000
        val UPDATE_MSG = 0x10

        @JvmStatic
        fun getInstance(index: Int,categoryType:String): RoomBlackListFragment {
            val fragment = RoomBlackListFragment()
            val bundle = Bundle()
            bundle.putInt(PAGE_INDEX, index)
            bundle.putString(CATEGORY_TYPE,categoryType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.room_black_list_fragment
    }

    var catetoryType: String = ""
    internal val adapter: RoomBlackListAdapter by lazy { RoomBlackListAdapter() }
    // Created with the fragment itself, not in initView. onDestroyView clears its queue but does
    // not null it.
    var handler: Handler? = RoomTimeHandler(this)

    override fun providerVMClass(): Class<RoomBlackListViewModule> {
        return RoomBlackListViewModule::class.java
    }

    override fun initData() {
        viewModel.loadData(catetoryType)
    }

    override fun initView() {
        // When the arguments or the category key are missing, the category falls back to
        // SHUTUP_PEOPLE.
        catetoryType = arguments?.getString(CATEGORY_TYPE)?:SHUTUP_PEOPLE
        // The tag holds the page index, or 1 when that key is missing. It is null when there are
        // no arguments at all.
        view?.tag = arguments?.getInt(PAGE_INDEX,1)
        // A span count of 1 gives a single-column list.
        roomListView.layoutManager = GridLayoutManager(activity, 1)
        roomListView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(activity, RecyclerView.VERTICAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.room_divider_line_horizontal))
        roomListView.addItemDecoration(dividerItemDecoration)

        // The empty view is picked once, from the network state at setup time, and is not
        // re-picked when connectivity changes.
        setEmptyView()

        mSwipeRefresh?.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))

        mSwipeRefresh?.setOnRefreshListener(this)

        adapter.setOnItemChildClickListener(BlackListCancelClickListener(this))

    }

    override fun startObserve() {
        super.startObserve()
        viewModel.roomBlackListResultLiveData.observe(this, RoomBlackListObserver(this))
    }

    private fun setEmptyView() {
        if (AppEnvironmentUtils.isNetworkInvalid()) {
            adapter?.let {
                // The view is inflated against the list's parent but not attached to it (false),
                // so the adapter can place it itself.
                val emptyView = layoutInflater.inflate(R.layout.network_error_layout, roomListView.parent as ViewGroup, false)
                emptyView.retryBtn.setOnClickListener(EmptyRoomClickListener(this))
                it.setEmptyView(emptyView)
            }
        } else {
            adapter?.let {
                it.setEmptyView(layoutInflater.inflate(R.layout.empty_hot_room_view, roomListView.parent as ViewGroup, false))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending callback and message, so nothing queued runs against
        // the destroyed view.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onRefresh() {
        // The spinner is hidden straight away rather than when the reload finishes.
        mSwipeRefresh?.isRefreshing = false
        viewModel.loadData(catetoryType)
    }

    // Counts every item's remaining time down by one; reloads the list once any of them has run out.
    fun updateTimeView() {
        adapter.data?.let {
            var isChanged = false
            for (item in it) {
                item.time -= 1
                // An item at 0 drops to -1 and triggers a reload. An item at 1 drops to 0 and does
                // not.
                if (item.time < 0) {
                    isChanged = true
                }
            }
            if (isChanged) {
                viewModel.loadData(catetoryType)
            }
            // The adapter is notified even when a reload was requested, so the decremented times
            // show at once.
            adapter.notifyDataSetChanged()
        }

    }

    override fun onParentVisible(visible: Boolean) {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The list only reloads once the fragment is visible and its activity has been created.
        // This avoids loading before the view model is usable.
        if (isVisibleToUser && isActivityCreated) {
            viewModel.loadData(catetoryType)
        }
    }
}
