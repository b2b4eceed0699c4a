/*
 * Shows favourite rooms in a six-column grid fed by FavViewModule's pageListLiveData and kept
 * current by ObserverCenter events. initView builds the adapter on datas, wires the grid, the
 * divider, the empty view and pull refresh, registers for five issue keys and starts the first
 * load; onDestroy removes the registration. Pull refresh, visibility, the retry button and several
 * events all reload through viewModel.loadDatas. The pullRefreshing flag tells the LiveData
 * observer whether a result answers a pull. Rocket and red-packet events patch matching RoomData
 * items in place and redraw only those rows, while the my-room-list event is delayed before
 * FavRefreshTask runs.
 */
package com.renranex.roar.fragment

import android.os.Handler
import kotlin.jvm.internal.Ref
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.RocketInfo
import com.renranex.roar.entity.RoomData
import com.renranex.roar.ui.adapter.MyFavAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.FavViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.fav_room_layout.*

/*
* 收藏
* */
class FavFragment : BaseViewModelFragment<FavViewModule>(), SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener, DataObserver {

    // The grid has 6 columns; FavSpanSizeLookup gives each row type its share.
    private val spanCount: Int = 6
    // Null until initView runs, so every use goes through a safe call.
    internal var mAdater: MyFavAdapter? = null
    // The list MyFavAdapter is built on in initView; the no-network branch of a pull refresh shows
    // it again when the result is empty.
    internal var datas: MutableList<MultiItemEntity> = mutableListOf()
    // Holds a copy of the last result that did not come from a pull refresh.
    internal var recommendDatas: MutableList<MultiItemEntity> = mutableListOf()
    // Set by onRefresh and cleared when the next page list arrives, so only that one result takes
    // the pull-refresh branch.
    private var pullRefreshing : Boolean = false

    override fun providerVMClass(): Class<FavViewModule>? {
        return FavViewModule::class.java
    }

    override fun initData() {
        viewModel.pageListLiveData.observe(this, Observer<List<MultiItemEntity>>{
            // After a pull refresh the recommend room list is told to refresh too. With no network
            // an empty result falls back to datas, the list the adapter was built on.
            if (pullRefreshing) {
                com.renranex.roar.control.observer.ObserverCenter.getInstance().notifyObserver(com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_REFRESH_RECOMMEND_ROOM_LIST)
                if (AppEnvironmentUtils.isNetworkInvalid()) {
                    if (it == null || it!!.size <= 0) {
                        mAdater?.setNewData(datas)
                    } else {
                        mAdater?.setNewData(it)
                    }
                    setEmptyView()
                } else {
                    // With network, the result replaces the adapter data even when empty, which
                    // lets the adapter's empty view appear.
                    mAdater?.setNewData(it)
                }
                pullRefreshing = false
            } else {
                // toMutableList copies the result, so later edits to recommendDatas leave the
                // LiveData's list untouched.
                recommendDatas = it.toMutableList()
                // Without network on a normal load, the adapter keeps its current rows and only
                // the empty view is switched to the network-error layout.
                if (AppEnvironmentUtils.isNetworkInvalid()) {
                    setEmptyView()
                } else {
                    mAdater?.setNewData(it)
                }
            }
        })
    }

    override fun initView() {
        childFragmentManager

        // Built on datas; later setNewData calls replace the adapter's list rather than editing
        // datas.
        mAdater = MyFavAdapter(datas, childFragmentManager)
        mAdater?.setOnLoopUnLive(FavLookListener(this))
        val layoutManager = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)

        followRoomList.setLayoutManager(layoutManager)
        followRoomList.adapter = mAdater
        // The lookup receives the layout manager inside a Ref.ObjectRef whose element is set
        // before the lookup is built.
        layoutManager.spanSizeLookup = FavSpanSizeLookup(this, Ref.ObjectRef<GridLayoutManager>().apply { element = layoutManager })

        val support: DividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL)
        support.setDrawable(resources.getDrawable(R.drawable.room_divider_line_horizontal))
        followRoomList.addItemDecoration(support)

        // Picks the network-error or the plain empty layout from the network state at this moment.
        // It is picked again after no-network results in initData.
        setEmptyView()

        mSwipeRefresh?.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh?.setOnRefreshListener(this)
        // Each of these keys is delivered to onDataChanged; removeObserver in onDestroy drops all
        // of them at once.
        com.renranex.roar.control.observer.ObserverCenter.getInstance().addObserver(com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_FOLLOW_ROOM_LIST_CHACHE, this);
        com.renranex.roar.control.observer.ObserverCenter.getInstance().addObserver(com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_ROCKET_INFO_UPDATE, this);
        com.renranex.roar.control.observer.ObserverCenter.getInstance().addObserver(com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_REFRESH_MY_ROOM_LIST, this);
        com.renranex.roar.control.observer.ObserverCenter.getInstance().addObserver(com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY, this);
        com.renranex.roar.control.observer.ObserverCenter.getInstance().addObserver(com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_MANUAL_REFRESH_ROOM_INFO, this);
        // First load; later loads come from refresh, visibility, retry or events.
        viewModel.loadDatas()
    }


    /**
     * 展示房间
     */
    override fun loadNetData(){
        viewModel.loadDatas()
    }

    /**
     * 设置空view
     */
    private fun setEmptyView() {


        //满足条件时，空view显示设置联网
        if (AppEnvironmentUtils.isNetworkInvalid()) {
            mAdater?.apply {
                // The error layout's retryBtn reloads the page list, and the observer in initData
                // then re-evaluates the empty view.
                val view = layoutInflater.inflate(R.layout.network_error_layout, followRoomList.parent as ViewGroup, false)
                val reloadBtn = view.findViewById<TextView>(R.id.retryBtn)
                reloadBtn.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View?) {
                        viewModel.loadDatas()
                    }
                })
                setEmptyView(view)
            }
        } else {
            mAdater?.setEmptyView(layoutInflater.inflate(R.layout.empty_hot_room_view, followRoomList.parent as ViewGroup, false))

        }
    }


    // Keys are compared by identity. Keys not listed here are ignored.
    override fun onDataChanged(key: com.renranex.roar.control.observer.IssueKey?, o: Any?) {
        if (key === com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_FOLLOW_ROOM_LIST_CHACHE) {
            viewModel.loadDatas()
        } else if (key === com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_REFRESH_MY_ROOM_LIST) {
            // The room list refresh waits 2000 ms before FavRefreshTask runs.
            Handler().postDelayed(FavRefreshTask(this), 2000)
        } else if (key === com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_ROCKET_INFO_UPDATE) {
            // A room is updated only if its id matches roomId and it already carries rocket info.
            // For example, a RocketInfo for room 42 replaces the info on the RoomData with id 42
            // and redraws just that row, but leaves a room 42 whose rocketInfo is null unchanged.
            if (o is RocketInfo) {
                var rocketInfo: RocketInfo = o as RocketInfo
                var ds = mAdater?.getData()
                // A null or empty adapter list skips the scan.
                if (null != ds && ds?.size!!>0){
                    for (i in ds!!.indices) {
                        val item: RoomData? = ds?.get(i) as? RoomData
                        if (item != null && item.id == rocketInfo.roomId) {
                            val rocketInfo = item.rocketInfo
                            if (null != rocketInfo) {
                                item.rocketInfo = o
                                mAdater?.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        }  else if (key === com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY){
            checkoutRedPacket(o)
        } else if (key === com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_MANUAL_REFRESH_ROOM_INFO){
            viewModel.loadDatas()
        }
        

    }

    // Sets the red-packet display flag on every RoomData whose id matches the message's roomId and
    // redraws those rows. Other payload types are ignored, and any exception is printed instead of
    // propagating to the notifier.
    private fun checkoutRedPacket(o: Any?){
        try {
            if (o is Message.RedPacketDisplayMsg){
                var msg: Message.RedPacketDisplayMsg = o
                mAdater?.getData()?.apply {
                    for (i in this.indices){
                        if (this[i] is RoomData){
                            var item: RoomData = this[i] as RoomData
                            if (item.id == msg.data.roomId){
                                item.setRedPacket(msg.data.isDisplay)
                                mAdater?.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        com.renranex.roar.control.observer.ObserverCenter.getInstance().removeObserver(this);
    }

    override fun onParentVisible(isVisible: Boolean) {
        this.setUserVisibleHint(isVisible)
    }

    override fun onRefresh() {
        // The flag is set before loading starts, so the observer sees it when the result arrives.
        pullRefreshing = true
        // The spinner is hidden immediately; completion is not awaited.
        mSwipeRefresh?.isRefreshing = false
        viewModel.loadDatas()
    }


    override fun getLayoutId(): Int {
        return R.layout.fav_room_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showTopView() {
        // Loads the current user's avatar into mIconAvatar, falling back to default_user_bg;
        // without user info nothing is requested.
        val userInfo = UserHelper.getUserInfo()
        userInfo?.apply {
            com.renranex.roar.utils.ImageRequestUtils.requestImage(mIconAvatar, avatar, R.drawable.default_user_bg)
        }
    }

    private fun initViewByCache() {}

    // super.setUserVisibleHint is not called. This override only reloads and records the
    // c_FollowPage GrowingIO event when the fragment becomes visible after its activity is
    // created.
    override fun setUserVisibleHint(isVisible: Boolean) {
        if (isVisible && isActivityCreated) {
            loadNetData()
            //GrowIO 埋点
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.c_FollowPage)
        }
    }
}
