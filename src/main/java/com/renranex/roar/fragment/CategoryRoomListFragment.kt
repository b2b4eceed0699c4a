/*
 * Shows one category of rooms in a six-column grid with pull-to-refresh and paged loading, fed by
 * CatetoryRoomListViewModule. The factory packs page index, category type, menu id and menu name
 * into the arguments, and initView reads them back before it builds the adapter. initData shows a
 * loading placeholder, asks the view model for the first page and subscribes to rocket-info and
 * red-packet events from ObserverCenter. Those events patch matching RoomData items in place and
 * redraw only their rows, and onDestroy unsubscribes. Reloads on becoming visible, or through
 * refresh, happen at most once per ten minutes, measured from the view model's lastRefreshTime,
 * which pull-to-refresh also stamps.
 */
package com.renranex.roar.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.RocketInfo
import com.renranex.roar.entity.RoomData
import com.renranex.roar.ui.adapter.CategoryRoomListAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.CatetoryRoomListViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.widget.LoadMoreView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.category_room_list_fragment.*

class CategoryRoomListFragment : BaseViewModelFragment<CatetoryRoomListViewModule>(),
    SwipeRefreshLayout.OnRefreshListener,
    ParentVisibleListener, DataObserver {

    // Set from the arguments in initView and passed to each load call below, so it selects which
    // rooms the view model fetches.
    var categoryType = ""
    var menuName = ""

    companion object {
        val MANY_PEOPLE_TYPE = "MANY_PEOPLE"
        val SINGLE_PEOPLE_TYPE = "SINGLE_PEOPLE"
        val MIC_MAKE_FRIEND = "MIC_MAKE_FRIEND"
        @JvmStatic
        val PAGE_INDEX = "PAGE_INDEX"
        @JvmStatic
        val CATEGORY_TYPE = "CATEGORY_TYPE"
        @JvmStatic
        val MENU_ID = "MENU_ID"
        @JvmStatic
        val MENU_NAME = "MENU_NAME"

        /**
         * Builds a fragment whose arguments carry the four values; initView reads them back,
         * falling back to MANY_PEOPLE_TYPE for a missing category and to empty strings for missing
         * menu fields.
         */
        @JvmStatic
        fun getInstance(
            pageIndex: Int,
            categoryType: String,
            menuId: String,
            menuName: String
        ): CategoryRoomListFragment {
            val instance = CategoryRoomListFragment()
            val bundle = Bundle()
            bundle.putInt(PAGE_INDEX, pageIndex)
            bundle.putString(CATEGORY_TYPE, categoryType)
            bundle.putString(MENU_ID, menuId)
            bundle.putString(MENU_NAME, menuName)
            instance.arguments = bundle
            return instance
        }
    }

    override fun providerVMClass(): Class<CatetoryRoomListViewModule>? {
        return CatetoryRoomListViewModule::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.category_room_list_fragment
    }

    override fun initData() {
        setLoadingView()
        // The loading placeholder goes in before the first request, so the list is not blank while
        // the request runs.
        viewModel.loadDatas(categoryType)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROCKET_INFO_UPDATE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY, this)
    }

    // The adapter is built over this same list instance.
    internal var mDataList: MutableList<MultiItemEntity> = ArrayList<MultiItemEntity>()
    var adapter: CategoryRoomListAdapter? = null
    override fun initView() {
        categoryType = arguments?.getString(CATEGORY_TYPE) ?: MANY_PEOPLE_TYPE
        viewModel.menuId = arguments?.getString(MENU_ID) ?: ""
        menuName = arguments?.getString(MENU_NAME) ?: ""
        // Stores the page index on the root view's tag; it is null when there are no arguments.
        view?.tag = arguments?.getInt(PAGE_INDEX)
        adapter = CategoryRoomListAdapter(mDataList, menuName)
        var layoutManager: GridLayoutManager? = null
        // Six spans per row, shared out by the span lookup below: the default span of 2 puts three
        // items in a row, and a span of 6 fills a whole row.
        layoutManager = GridLayoutManager(activity, 6, RecyclerView.VERTICAL, false)


        val dividerItemDecoration = DividerItemDecoration(
            activity,
            DividerItemDecoration.HORIZONTAL
        )
        val mDrawer: Drawable = resources.getDrawable(R.drawable.room_divider_line_horizontal)
        dividerItemDecoration.setDrawable(mDrawer)
        roomListView.addItemDecoration(dividerItemDecoration)

        layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items that are not a Module, and positions past the end of the data such as the
                // load-more footer, fall back to a span of 2.
                return (adapter?.data?.getOrNull(position) as? Module)?.spanSize ?: 2
            }
        }
        adapter?.setLoadMoreView(LoadMoreView())
        // Paging asks the view model for the next page of the same category.
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            viewModel.loadMoreDatas(categoryType)
        }, roomListView)
        // Starts loading more once scrolling comes within 20 items of the end of the list, rather
        // than at the last item.
        adapter?.setPreLoadNumber(20)
        roomListView?.adapter = adapter
        roomListView?.layoutManager = layoutManager
        // Tints the refresh spinner; this is skipped when the fragment has no context.
        context?.run {
            mSwipeRefresh?.setColorSchemeColors(
                ContextCompat.getColor(
                    this,
                    io.rong.imkit.R.color.color_EC265F
                )
            )
        }
        mSwipeRefresh?.setOnRefreshListener(this)
    }

    override fun startObserve() {
        super.startObserve()
        // First-page results and later pages arrive on separate LiveData streams, each handled by
        // its own observer tied to this fragment's lifecycle.
        viewModel.roomListLiveData.observe(this, RecommRoomObserver(this))
        viewModel.moreRoomListLiveData.observe(this, CategoryRoomObserver(this))
    }

    // Applies a red-packet display change to the room with the matching id and redraws only that
    // row; payloads of any other type are ignored, and exceptions are only printed.
    private fun checkoutRedPacket(data: Any?) {
        try {
            if (data is Message.RedPacketDisplayMsg) {
                adapter?.data?.forEachIndexed { index, module ->
                    if (module is RoomData) {
                        if (module.id == data.data.roomId) {
                            module.isRedPacket = data.data.isDisplay
                            adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Picks the placeholder shown while the adapter has no items: a network error view with a
    // retry button whenever the network is unavailable, whatever the tag; otherwise tag 0 gives
    // the empty-room view and any other tag gives the loading animation.
    internal fun setEmptyView(tag: Int) {
        if (AppEnvironmentUtils.isNetworkInvalid()) {
            if (adapter != null) {
                adapter!!.setEmptyView(
                    layoutInflater.inflate(
                        R.layout.network_error_layout,
                        roomListView.parent as ViewGroup,
                        false
                    ).also {
                        it.findViewById<TextView>(R.id.retryBtn)
                            .setOnClickListener(RoomListEmptyClickListener(this))
                    })
            }
        } else if (tag == 0) {
            if (adapter != null) {
                adapter!!.setEmptyView(
                    layoutInflater.inflate(
                        R.layout.empty_hot_room_view,
                        roomListView.parent as ViewGroup,
                        false
                    )
                )
            }
        } else {
            setLoadingView()
        }
    }

    // Inflates the loading layout as the adapter's empty view and starts its SVGA animation,
    // decoded from assets and handed to SvgaLoadCallback together with the inflated view.
    private fun setLoadingView() {
        val emptyView: View? = layoutInflater.inflate(
            R.layout.layout_loading,
            roomListView.parent as ViewGroup,
            false
        )
        adapter?.setEmptyView(emptyView)

        emptyView?.run {
            SvgaParserHolder.getParser()
                .decodeFromAssets("svga/room_loading.svga", SvgaLoadCallback(emptyView))
        }
    }

    // A rocket update replaces the info on the room whose id matches and redraws only that row.
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key != null && key.equals(IssueKey.ISSUE_KEY_ROCKET_INFO_UPDATE)) {
            val data = value as? RocketInfo
            data?.run {
                val list = adapter?.data
                if(list!=null){
                    list.forEachIndexed { index, multiItemEntity ->
                        val temp = multiItemEntity as? RoomData
                        if(temp!=null && temp.id == this.roomId){
                            // Only rooms that already carry rocket info are updated; a room with
                            // none is left as it is.
                            if(temp.rocketInfo!=null){
                                temp.rocketInfo=this
                                //更新火箭信息
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        } else if (IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY == key) {
            checkoutRedPacket(value)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Counterpart to the two addObserver calls in initData.
        ObserverCenter.getInstance().removeObserver(this)
        LogUtils.e("CategoryRoomListFragment", "$categoryType ：：onDestroy")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onParentVisible(isVisible: Boolean) {
    }

    fun refresh() {
        // Reloads only when more than 10 minutes (600,000 ms) have passed since the last load and
        // the fragment is visible with its activity created; for example, a call 9 minutes after a
        // pull-to-refresh does nothing.
        if (System.currentTimeMillis() - viewModel.lastRefreshTime > 10 * 60 * 1000
            && isUserVisible && isActivityCreated
        ) {
            viewModel.loadDatas(categoryType)
            viewModel.lastRefreshTime = System.currentTimeMillis()
        }
    }

    // Becoming visible repeats the ten-minute check, and here a stale list is first swapped for
    // the loading placeholder, or the network error view when offline, before it reloads.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isActivityCreated) {
            if (System.currentTimeMillis() - viewModel.lastRefreshTime > 10 * 60 * 1000) {
                setEmptyView(1)
                viewModel.loadDatas(categoryType)
                viewModel.lastRefreshTime = System.currentTimeMillis()
            }
            when (categoryType) {
                MANY_PEOPLE_TYPE -> {
                    if (AnalyticsEvents.getEnterRoomSource() == "多人派对") {
                    }
                }
                SINGLE_PEOPLE_TYPE -> {
                    if (AnalyticsEvents.getEnterRoomSource() == "个人直播") {
                    }
                }
                MIC_MAKE_FRIEND -> {
                    if (AnalyticsEvents.getEnterRoomSource() == "连麦交友") {
                    }
                }
            }
        }
    }

    // 下拉刷新
    override fun onRefresh() {
        // The spinner is hidden at once, not when the data arrives; stamping the time keeps
        // refresh and visibility changes from reloading again within ten minutes.
        mSwipeRefresh?.isRefreshing = false
        viewModel.loadDatas(categoryType)
        viewModel.lastRefreshTime = System.currentTimeMillis()
    }
}
