/*
 * Shows the recommendation feed as a six-column grid of rooms backed by RecomViewModule. initData
 * starts the first load and attaches three LiveData observers bound to this fragment's lifecycle,
 * and initView builds the adapter and layout and registers with ObserverCenter. Pushed events
 * reach onDataChanged, which edits matching RoomData items inside the adapter's list in place and
 * redraws only the affected rows. Pull-to-refresh and becoming visible both call setEmptyView(1)
 * to show the loading animation before reloading. The ObserverCenter registration is removed in
 * onDestroy.
 */
package com.renranex.roar.fragment

import kotlin.jvm.internal.Ref
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.RocketInfo
import com.renranex.roar.entity.RoomData
import com.renranex.roar.push.PushUtils
import com.renranex.roar.result.MainCacheData
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.adapter.RecommAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RecomViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.RoomItemRenderer
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.YoungModeManager
import com.renranex.roar.widget.LoadMoreView
import kotlinx.android.synthetic.main.recommand_room_layout.*

/**
 * 推荐页面
 */
class RecommandFragment : BaseViewModelFragment<RecomViewModule>(), SwipeRefreshLayout.OnRefreshListener,
    ParentVisibleListener, DataObserver {
    // Nullable until initView creates it, and every use goes through ?., so calls made before then
    // do nothing.
    internal var mRecommAdapter: RecommAdapter?=null
    // Passed to RecommAdapter when initView creates it.
    var mDataList:MutableList<MultiItemEntity> = mutableListOf()
    // Fetched from CacheManager only on first access.
    private val mainCache: MainCacheData by lazy { CacheManager.getMainData() }

    // Codes compared against RoomData.itemType to pick a row kind; they are distinct values from
    // 100 to 117, with ROOM_TYPE_4 (114) declared out of order.
    companion object{
        @JvmStatic val BANNER_TYPE      = 100
        @JvmStatic val LOVE_WALL_TYPE   = 101
        @JvmStatic val RANK_TYPE        = 102
        @JvmStatic val SECTION_TYPE     = 103
        @JvmStatic val ROOM_TYPE_1      = 104
        @JvmStatic val ROOM_TYPE_2      = 105
        @JvmStatic val ROOM_TYPE_3      = 106
        @JvmStatic val FAV_ITEM_MY_ROOM_EMPTY  = 107
        @JvmStatic val LOVE_MATCH_TYPE = 108
        @JvmStatic val SESSION_MORE_TYPE = 109
        @JvmStatic val ROOM_TYPE_TOP_THREE = 110
        @JvmStatic val ROOM_TYPE_MIKE_FRIEND = 111
        @JvmStatic val ROOM_TYPE_NEW_USER_TOP = 112
        @JvmStatic val ROOM_TYPE_NEW_USER_BANNER = 113
        @JvmStatic val ROOM_TYPE_EXCLUSIVE_RECOMMEND = 115
        @JvmStatic val PAGE_INDEX        = "PAGE_INDEX"
        @JvmStatic val ROOM_TYPE_4 = 114
        @JvmStatic val THREE_JINGANG = 116
        @JvmStatic val NEW_ROOM_RECOMMEND = 117

        /**
         * The index is stored under PAGE_INDEX, and initView reads it back into the root view's
         * tag, defaulting to 0.
         */
        @JvmStatic
        fun getInstance(index: Int):RecommandFragment{
            var recommandFragment = RecommandFragment()
            var bundle = Bundle()
            bundle.putInt(PAGE_INDEX, index)
            recommandFragment.arguments = bundle
            return  recommandFragment
        }
    }

    fun setMRecommAdapter(adapter: RecommAdapter?){
        mRecommAdapter = adapter
    }

    fun getMRecommAdapter() : RecommAdapter? {
        return mRecommAdapter
    }

    override fun getLayoutId(): Int = R.layout.recommand_room_layout

    // Left empty; loading starts in initData, onRefresh and setUserVisibleHint instead.
    override fun loadNetData() {}

    // Time of the last full load in epoch milliseconds, used by setUserVisibleHint to allow at
    // most one reload per ten minutes.
    private var lastRefreshTime = 0L

    /**
     * 检查是否有新人置顶房间和新人房间横式推荐插入点，有就进行埋点
     */
    private fun checkPoint() {
        try {
            // Takes the first entry of the requested type; entries that are not RoomData yield
            // null and never match, so each event is sent at most once per call.
            val dataEntity = viewModel.mPageList.firstOrNull {
                (it as? RoomData)?.itemType == ROOM_TYPE_NEW_USER_TOP
            }

            dataEntity?.let {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.B_ShowNewUserRoomList_Top)
            }

            viewModel.mPageList.firstOrNull {
                (it as? RoomData)?.itemType == ROOM_TYPE_NEW_USER_BANNER
            }?.let {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.B_ShowNewUserRoomList_Banner)
            }
        }catch (e: Exception){
        }
    }

    // Non-RedPacketDisplayMsg values are ignored. The three branches for each row exclude one
    // another: a row's own id wins, else only newUserTopData is searched (first match only), else
    // every match in exclusiveRecommendData is updated. A row with newUserTopData is therefore
    // never checked against exclusiveRecommendData.
    private fun checkoutRedPacket(any: Any?) {
        try{
            val redPacketDisplayMsg = any as? Message.RedPacketDisplayMsg ?:return
            val roomDataList = mRecommAdapter?.data?:return
            // index is the position in the adapter's data, and the whole container row at that
            // position is redrawn even when a nested room changed.
            for ((index, dataEntity) in roomDataList.withIndex()){
                (dataEntity as? RoomData)?.run {
                    if (id == redPacketDisplayMsg.data.roomId) {
                        isRedPacket = redPacketDisplayMsg.data.isDisplay
                        mRecommAdapter?.notifyItemChanged(index)
                    }else if(this.newUserTopData != null){
                        this.newUserTopData?.firstOrNull { it.id == redPacketDisplayMsg.data.roomId }?.let { room ->
                            room.isRedPacket = redPacketDisplayMsg.data.isDisplay
                            mRecommAdapter?.notifyItemChanged(index)
                        }
                    }else if (exclusiveRecommendData != null){
                        this.exclusiveRecommendData?.forEach { room ->
                            if (room.id == redPacketDisplayMsg.data.roomId){
                                room.isRedPacket = redPacketDisplayMsg.data.isDisplay
                                mRecommAdapter?.notifyItemChanged(index)
                            }
                        }
                    } else {}
                }
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * 设置空窗口 0--无数据 1--加载中
     */
    fun setEmptyView(empty_flag:Int){
        // Stops any running loading animation before the empty view is replaced, so a stale
        // animation does not keep playing.
        loadingView?.findViewById<SVGAImageView>(R.id.loadingSvga)?.run {
            stopAnimation(true)
        }
        // A network failure takes priority over empty_flag, so the network error layout shows even
        // when 1 (loading) was requested.
        if(AppEnvironmentUtils.isNetworkInvalid()){
            // The RecyclerView's parent is passed only so the layout params are built, with
            // attachToRoot false; the adapter places the view itself.
            mRecommAdapter?.setEmptyView(layoutInflater.inflate(R.layout.network_error_layout,requireView().findViewById<RecyclerView>(R.id.recommRecycleView).parent as ViewGroup, false))
        }else{
            if(empty_flag==0){
                mRecommAdapter?.setEmptyView(layoutInflater.inflate(R.layout.empty_hot_room_view,requireView().findViewById<RecyclerView>(R.id.recommRecycleView).parent as ViewGroup, false))
            }else{
                setLoadingView()
            }
        }
    }


    // Holds the most recently inflated loading layout, replaced on each setLoadingView call and
    // read by setEmptyView to stop its animation.
    var loadingView: View?=null

    private fun setLoadingView() {
        loadingView = layoutInflater.inflate(R.layout.layout_loading,requireView().findViewById<RecyclerView>(R.id.recommRecycleView).parent as ViewGroup, false)
        // Decoding is handed a callback holding this fragment, so the result can reach
        // loadingView.
        SvgaParserHolder.getParser().decodeFromAssets("svga/room_loading.svga", RecommandSvgaCallback(this))
        mRecommAdapter?.setEmptyView(loadingView)
    }

    // Setting lastRefreshTime first stops an early visibility change from triggering a second load
    // within ten minutes.
    override fun initData() {
        lastRefreshTime = System.currentTimeMillis()
        viewModel.version = PushUtils.GetVersion(context)
        setLoadingView()
        viewModel.loadDataList()
        viewModel.pageListLiveData.observe(this,
            RecommandListObserver(
                this
            )
        )
        viewModel.moreRecommForYouResult.observe(this,
            RecommendRoomObserver(
                this
            )
        )
        viewModel.flintData.observe(this,
            RecommandFlintObserver(
                this
            )
        )
    }

    override fun initView() {
        // Tags the root view with the page index, or 0 when no arguments were given.
        view?.tag = arguments?.getInt(PAGE_INDEX, 0)
        mRecommAdapter = RecommAdapter(mDataList)
        mRecommAdapter?.setLoadMoreView(LoadMoreView())
        // In young mode load-more is marked finished up front, so paging never triggers.
        if(YoungModeManager.isCurYoungMode()){  //青少年模式隐藏加载更多
            mRecommAdapter?.loadMoreEnd(false)
        }
        mRecommAdapter?.setOnLoadMoreListener(RecommandLoadMoreHandler(this), recommRecycleView)
        mRecommAdapter?.disableLoadMoreIfNotFullPage()
        // Six spans let RecommandSpanSizeLookup give each row a share of the width; for example a
        // span size of 3 fills half a row.
        val gridLayoutManager = GridLayoutManager(activity,6,GridLayoutManager.VERTICAL,false)
        val dividerItemDecoration = DividerItemDecoration(activity,DividerItemDecoration.HORIZONTAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.room_divider_line_horizontal))
        requireView().findViewById<RecyclerView>(R.id.recommRecycleView).addItemDecoration(dividerItemDecoration)
        // The manager is wrapped in a Ref.ObjectRef holder before being handed to the lookup.
        gridLayoutManager.spanSizeLookup = RecommandSpanSizeLookup(this, Ref.ObjectRef<GridLayoutManager>().apply { element = gridLayoutManager })
        requireView().findViewById<RecyclerView>(R.id.recommRecycleView).adapter = mRecommAdapter
        requireView().findViewById<RecyclerView>(R.id.recommRecycleView).layoutManager = gridLayoutManager
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(R.color.color_EC265F))
        mSwipeRefresh?.setOnRefreshListener(this)
        // These three keys are the ones onDataChanged dispatches on; the registration lasts until
        // onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROCKET_INFO_UPDATE, this)
        ObserverCenter.getInstance()
            .addObserver(IssueKey.ISSUE_KEY_CHECK_NEW_USER_PAGE_POINT ,this)
        ObserverCenter.getInstance()
            .addObserver(IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY, this)
    }

    // Every exception here is caught with no output, so an event that fails to apply leaves the
    // list unchanged.
    override fun onDataChanged(key: IssueKey?, value: Any?) {

        try {
            if (key == IssueKey.ISSUE_KEY_ROCKET_INFO_UPDATE) {
                val rocketInfo = value as? RocketInfo ?: return
                val roomDataList = mRecommAdapter?.data?:return
                // A rocket update only replaces an existing rocketInfo; rooms whose rocketInfo is
                // null never gain one from this event.
                for ((index, dataEntity) in roomDataList.withIndex()) {
                    (dataEntity as? RoomData)?.run {
                        // For container rows the nested lists are searched by room id, and the
                        // container's index is redrawn once for each room that matches.
                        if (itemType == ROOM_TYPE_NEW_USER_TOP) {
                            if (!newUserTopData.isNullOrEmpty()) {
                                newUserTopData?.forEach { room ->
                                    if (room.id == rocketInfo.roomId && room.rocketInfo != null) {
                                        room.rocketInfo = rocketInfo
                                        mRecommAdapter?.notifyItemChanged(index)
                                    }
                                }
                            }
                        } else if (itemType == ROOM_TYPE_EXCLUSIVE_RECOMMEND) {
                            if (!exclusiveRecommendData.isNullOrEmpty()) {
                                exclusiveRecommendData?.forEach { room ->
                                    if (room.id == rocketInfo.roomId && room.rocketInfo != null) {
                                        room.rocketInfo = rocketInfo
                                        mRecommAdapter?.notifyItemChanged(index)
                                    }
                                }
                            }
                        } else {
                            // Plain room rows are matched on their own id.
                            if (id == rocketInfo.roomId && this.rocketInfo != null) {
                                this.rocketInfo = rocketInfo
                                mRecommAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            } else if (IssueKey.ISSUE_KEY_CHECK_NEW_USER_PAGE_POINT == key) {
                checkPoint()
            }else if (IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY == key) {
                checkoutRedPacket(value)
            }
        }catch (e: java.lang.Exception){
        }
    }

    // Unregisters from ObserverCenter on destroy, not on onDestroyView, so events keep arriving
    // while the view is torn down.
    override fun onDestroy() {
        super.onDestroy()
        RoomItemRenderer.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onParentVisible(isVisibleToUser: Boolean) {
        // Routes the parent's visibility through setUserVisibleHint, so the ten-minute reload
        // check and analytics run as if the fragment itself became visible.
        setUserVisibleHint(isVisibleToUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * 下拉刷新
     */
    private var pendingRefresh = false
    // Shows the loading animation in place of the list's empty view before asking for fresh data.
    override fun onRefresh() {
        setEmptyView(1)
        pendingRefresh = true

        // The swipe spinner is hidden at once because the loading animation takes its place, and
        // load-more is turned off so paging cannot run during the reload.
        mSwipeRefresh?.isRefreshing = false
        mRecommAdapter?.setEnableLoadMore(false)
        viewModel.loadDataListOnRefresh()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun providerVMClass() = RecomViewModule::class.java

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The threshold is 1000 * 60 * 10 = 600000 ms. Becoming visible 12 minutes after the last
        // load triggers a reload; after 5 minutes only checkPoint runs. Both paths also require
        // isActivityCreated.
        if (isVisibleToUser && isActivityCreated && System.currentTimeMillis() - lastRefreshTime > 1000 * 60 * 10) {
            lastRefreshTime = System.currentTimeMillis()
            setEmptyView(1)
            viewModel.loadDataList()

            // Flags the view model that this load came from the page becoming visible again rather
            // than from the first load.
            viewModel.changePageRefresh = true
        } else if (isVisibleToUser && isActivityCreated) {
            checkPoint()
        }
        // The page-view event is sent every time the page becomes visible, whether or not a reload
        // happened.
        if (isVisibleToUser && isActivityCreated) {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.B_RecommendPage)
        }
    }
}
