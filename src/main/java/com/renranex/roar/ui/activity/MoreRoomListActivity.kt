/*
 * Shows a two-column grid of rooms that HotRoomVM loads, with pull-to-refresh and load-more.
 * initView reads the title, content type and module id from the intent and sets up the grid, its
 * dividers, the adapter and load-more. initData then registers for CP request notices, wires item
 * clicks, observes the view model's newData and moreData, and starts the first load. A load is
 * only requested when the content type is RecommandFragment.NEW_ROOM_RECOMMEND, so any other type
 * leaves the list empty. A click either enters the room or opens the VIP page, chosen by the
 * room's classroomPriority and the user's login and subscription state.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.R
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.LoadMoreView
import unnamed.ActivityFlag

@ActivityFlag(false)
public class MoreRoomListActivity : com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity<com.renranex.roar.ui.viewmodule.HotRoomVM>(), androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, com.renranex.roar.control.observer.DataObserver {

    /**
     * Set from the MORE_TITLE extra; it stays null when the extra is absent, and then the layout's
     * own title text is left unchanged.
     */
    private var title: kotlin.String? = null

    /**
     * Set from the CONTENT_TYPE extra, and -1 when the extra is missing; getDatas checks it
     * against RecommandFragment.NEW_ROOM_RECOMMEND.
     */
    private var contentType: kotlin.Int = -1

    private var moduleId: kotlin.String? = null

    private val spanCount = 2

    /**
     * Built lazily, so it is only created on first use in initView, after the activity exists to
     * serve as its context.
     */
    private val layoutManager by kotlin.lazy { androidx.recyclerview.widget.GridLayoutManager(this, spanCount) }

    val mAdater by kotlin.lazy { com.renranex.roar.ui.adapter.HotRoomNewAdapter() }

    /**
     * Reads the adapter's list on every access, so the click handler always sees the rooms
     * currently bound, including appended pages.
     */
    private val datas: List<com.renranex.roar.entity.RoomData> get() = mAdater.data

    /** The rooms shown, in list order. */
    internal val roomDatas: List<com.renranex.roar.entity.RoomData> get() = datas

    /** Opens the VIP page for a room that needs a subscription. */
    var openVip: OpenVipListener? = OpenVipListener {
        startActivity(VipCardActivity.getIntent(this, UserHelper.userId, UserHelper.userInfo?.nickname ?: "", false))
    }

    /** Enters the room from this list; a room with a classroom priority is entered the same way. */
    fun roomItemClick(roomId: String, classroomPriority: Int = -1) {
        // classroomPriority is not used here; every room is entered with an empty second argument
        // and the same fixed source label.
        EnterRoomHelper.enterAudioRoom(roomId, "", this, "新秀推荐")
    }

    override fun onRefresh() {
        // The spinner is stopped at once rather than when the data arrives, so it does not wait
        // for the request.
        findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.mSwipeRefresh)?.isRefreshing = false
        getDatas()
    }

    fun getDatas() {
        // For any other content type, neither a refresh nor the first load requests anything.
        if (contentType == com.renranex.roar.fragment.RecommandFragment.NEW_ROOM_RECOMMEND) {
            viewModel.getNewRoomRecommedRoomDatas()
        }
    }

    override fun initView() {
        title = intent.getStringExtra(MORE_TITLE)
        contentType = intent.getIntExtra(CONTENT_TYPE, -1)
        title?.let {
            findViewById<TextView>(R.id.activityTitle).text = title
        }
        moduleId = intent.getStringExtra(MODULE_ID)
        // The back button gets its own listener object, built with this activity.
        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener(MoreRoomListFinishClickListener(this))

        findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.mSwipeRefresh)?.setColorSchemeColors(resources.getColor(com.draridex.hwpeiyuyin.R.color.refresh_loading_color))
        findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.mSwipeRefresh)?.setOnRefreshListener(this)

        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView)?.layoutManager = layoutManager
        // Two decorations with the same drawable, one horizontal and one vertical, draw lines
        // between both the columns and the rows of the grid.
        val itemDecoration = androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL)
        itemDecoration.setDrawable(resources.getDrawable(com.draridex.hwpeiyuyin.R.drawable.room_divider_line_horizontal))
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView)?.addItemDecoration(itemDecoration)
        val itemDecoration2 = androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL)
        itemDecoration2.setDrawable(resources.getDrawable(com.draridex.hwpeiyuyin.R.drawable.room_divider_line_horizontal))
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView)?.addItemDecoration(itemDecoration2)

        //适配器
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView)?.adapter = mAdater
        mAdater.setLoadMoreView(LoadMoreView())
        // Load-more is tied to this RecyclerView; MoreRoomLoadMoreListener receives the activity
        // so it can ask for the next page.
        mAdater.setOnLoadMoreListener(MoreRoomLoadMoreListener(this), findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView))

    }

    override fun onDataChanged(key: com.renranex.roar.control.observer.IssueKey?, o: Any?) {
        when (key) {
            com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                // The as? cast passes null instead of throwing when the payload is not a
                // UserCPRequest.
                com.renranex.roar.utils.CpHelper.showCPRequestTop(o as? com.renranex.roar.entity.Message.UserCPRequest, this)
            }
            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.hot_room_activity
    }

    override fun initData() {
        com.renranex.roar.control.observer.ObserverCenter.getInstance().addObserver(com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        mAdater.setOnItemClickListener { _, _, position ->
            datas.let {
                // Guards against stale click positions; for an empty list the range 0..-1 is
                // empty, so nothing happens.
                if (position in 0..(it.size - 1)) {
                    var bean = it.get(position)
                    // -1 means the room has no classroom priority and is entered directly in the
                    // else branch.
                    var classroomPriority = bean?.classroomPriority ?: -1
                    // Login comes first, then subscription. For example, priority 3 with a
                    // logged-in user who is not subscribed opens VIP, while priority 1 or 4 in
                    // that state matches no branch and nothing happens.
                    if (classroomPriority != -1) {
                        if (!BaseSdk.getContext().LoginLogic().isLogined) {
                            BaseSdk.getContext().LoginLogic().goLogin()
                        } else if (BaseSdk.getContext().BaseObjectFactory().isSubscribeService()) {
                            bean.roomId?.let { it1 -> roomItemClick(it1, classroomPriority) };
                        } else if (classroomPriority == 3) {
                            this.openVip?.let {
                                it.onOpenVip()
                            };
                        } else if (classroomPriority == 2) {
                            this.openVip?.let { it.onOpenVip() };
                        } else if (0 == classroomPriority) {
                            bean.roomId?.let { it1 -> roomItemClick(it1) };
                        } else if (classroomPriority == 5) {
                            this.openVip?.let { it.onOpenVip() }
                        }
                    } else {
                        bean?.roomId?.let { it1 -> roomItemClick(it1) }
                    }
                }

            }
        }

        // The first page replaces the list; later pages are appended.
        viewModel.newData.observe(this, MoreRoomsObserver(this))
        viewModel.moreData.observe(this, MoreRoomListObserver(this))
        // The first load is requested only after both observers are attached.
        getDatas()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initData.
        com.renranex.roar.control.observer.ObserverCenter.getInstance().removeObserver(this)
    }

    override fun providerVMClass(): Class<com.renranex.roar.ui.viewmodule.HotRoomVM>? = com.renranex.roar.ui.viewmodule.HotRoomVM::class.java

    companion object {

        @JvmStatic
        val MORE_TITLE = "MORE_TITLE"
        var CONTENT_TYPE = "content_type"
        val HOT_ROOM = "HOT_ROOM"
        val LOVE_ROOM_EXLIST = "LOVE_ROOM_EXLIST"
        @JvmStatic
        val MODULE_ID = "MODULE_ID"

    }

}
