/*
 * Fragment for a room's real-time ranking: the top three entries fill fixed avatar slots, and the
 * rest go into a swipe-refreshable RecyclerView. It reads the rank type and room id from its
 * arguments. It requests data from RankViewModule in initView, on becoming visible, on
 * pull-to-refresh and through fresh(). Views are redrawn only when ObserverCenter reports
 * ISSUE_REFRESH_HOT_RANK_LIST, which fillDataToView answers by reading viewModel.realTimeRankData.
 * Tapping an entry closes the rank dialog and enters that entry's room, unless it is the current
 * room. The observer registered in initData is removed in onDestroy.
 */
package com.renranex.roar.ui.live.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.RankData
import com.renranex.roar.ui.adapter.RealTimeRankAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RankViewModule
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import kotlinx.android.synthetic.main.real_time_room_rank_fragment.*

/**
 * 房间时时榜 页面
 * */
class RealTimeRoomRankFragment : BaseViewModelFragment<RankViewModule>(),
        SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener, DataObserver {

    private var rankTitle: String = ""
    private var roomRankType: String? = null
    // Adapter for the entries from the fourth onward, created on first access.
    internal val mAdater by lazy { RealTimeRankAdapter() }
    private var roomId: Int = 0
    companion object {
        /**
         * Factory that stores the rank type and room id under the argument keys read back in
         * initView, so these values come back when the fragment is recreated.
         */
        fun getInstance(type: String?, id:Int): RealTimeRoomRankFragment {
            val fragment = RealTimeRoomRankFragment()
            val bundle = Bundle()
            bundle.putString("room_rank_type", type)
            bundle.putInt("room_id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Fills the podium slots from realTimeRankData. Example with 5 entries: indices 0 to 2 go to
    // slots 1 to 3, and subList(3, 5), which holds entries 3 and 4, goes to the adapter. With 2
    // entries, slot 3's score is hidden and the list is not touched.
    private fun fillDataToView() {
        val dataList = viewModel.realTimeRankData
        // Null or empty data hides only the three score labels.
        if (dataList.isNullOrEmpty()) {
            desc1.visibility = View.GONE
            desc2.visibility = View.GONE
            desc3.visibility = View.GONE
        } else {
            // A null entry skips its slot and leaves that slot's views as they were.
            val first = viewModel.realTimeRankData[0]
            if (first != null) {
                ImageLoadHelper.imageUrlImageView(first.cover, avatar1, R.drawable.default_user_bg, ScreenUtil.dp2px(58), ScreenUtil.dp2px(58))
                nickname1.text = first.title
                desc1.text = "${first.score}"
                desc1.visibility = View.VISIBLE
            }
            if (viewModel.realTimeRankData.size > 1) {
                val second = viewModel.realTimeRankData[1]
                if (second != null) {
                    ImageLoadHelper.imageUrlImageView(second.cover, avatar2, R.drawable.default_user_bg, ScreenUtil.dp2px(58), ScreenUtil.dp2px(58))
                    nickname2.text = second.title
                    desc2.text = "${second.score}"
                    desc2.visibility = View.VISIBLE
                }
            } else {
                desc2.visibility = View.GONE
            }

            if (viewModel.realTimeRankData.size > 2) {
                val third = viewModel.realTimeRankData[2]
                if (third != null) {
                    ImageLoadHelper.imageUrlImageView(third.cover, avatar3, R.drawable.default_user_bg, ScreenUtil.dp2px(58), ScreenUtil.dp2px(58))
                    nickname3.text = third.title
                    desc3.text = "${third.score}"
                    desc3.visibility = View.VISIBLE
                }
            } else {
                desc3.visibility = View.GONE
            }
            if (viewModel.realTimeRankData.size > 3) {
                mSwipeRefresh.visibility = View.VISIBLE
                mAdater.setAllData(viewModel.realTimeRankData)
                // The adapter receives the full list through setAllData and the tail from index 3
                // as its data.
                mAdater.setNewData(viewModel.realTimeRankData.subList(3, viewModel.realTimeRankData.size))
                mAdater.notifyDataSetChanged()
            }
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Requests data only after the activity is created and a rank type came from the
        // arguments, so a visibility hint that arrives earlier does not trigger a load.
        if (isVisibleToUser && isActivityCreated && roomRankType != null) {
            viewModel.getRoomRealTimeRank(roomRankType!!)
        }
    }

    private val layoutManager by lazy { LinearLayoutManager(context) }

    override fun initData() {
        V1.setOnClickListener {
            // Slot 1 passes the first entry, or null when the list is empty, and
            // gotoRoomOrMainPage ignores null.
            val data = if (viewModel.realTimeRankData?.size?:0 > 0) viewModel.realTimeRankData?.get(0) else null
            gotoRoomOrMainPage(data)
        }
        V2.setOnClickListener {
            // Slot 2 reacts only when a second entry exists and is not null.
            if (viewModel.realTimeRankData.size > 1 && viewModel.realTimeRankData[1] != null) {
                gotoRoomOrMainPage(viewModel.realTimeRankData?.get(1))
            }
        }
        V3.setOnClickListener {
            if (viewModel.realTimeRankData.isNotEmpty()) {
                val index = if (viewModel.realTimeRankData.size > 2) 2 else 0
                gotoRoomOrMainPage(viewModel.realTimeRankData?.get(index))
            }
        }
        mAdater.setOnItemClickListener { _, _, position ->
            val data = if (viewModel.realTimeRankData?.isNotEmpty() == true) viewModel.realTimeRankData?.get(position + 3) else null
            gotoRoomOrMainPage(data)
        }
        // Paired with removeObserver in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_REFRESH_HOT_RANK_LIST, this)
    }

    internal fun gotoRoomOrMainPage(dataBean: RankData?) {
        if (dataBean == null) {
            return
        }
        // A roomId of 0 counts as no room, and tapping the room the user is already in does
        // nothing.
        if (dataBean.roomId != 0 &&  dataBean.roomId != RoomStateHolder.getCurrRoomID()) {
            // Listeners are told to close the rank dialog before the other room is entered.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CLOSE_REAL_TIME_RANK_DIALOG, 0)
            EnterRoomHelper.enterAudioRoom(dataBean.roomId.toString(), "", context, rankTitle)
        }
    }

    override fun providerVMClass(): Class<RankViewModule>? = RankViewModule::class.java

    override fun getLayoutId(): Int = R.layout.real_time_room_rank_fragment

    override fun initView() {

        val args = arguments
        if (args != null) {
            roomRankType = args.getString("room_rank_type")
            roomId = args.getInt("room_id")
            // A missing rank type still requests GUILD_MANY_PEOPLE_ROOM here, but roomRankType
            // stays null, so the later requests in setUserVisibleHint, fresh and onRefresh are all
            // skipped.
            viewModel.getRoomRealTimeRank(roomRankType ?: "GUILD_MANY_PEOPLE_ROOM")
            // Only GUILD_SINGLE_PEOPLE_ROOM gets the single-host title; every other type,
            // including null, gets the party title.
            rankTitle = if (roomRankType == "GUILD_SINGLE_PEOPLE_ROOM") {
                "个播实时榜"
            } else {
                "派对实时榜"
            }
        }
        // Sets the pull-to-refresh spinner color and routes refresh gestures to onRefresh.
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(R.color.color_EC265F))
        mSwipeRefresh?.setOnRefreshListener(this)
        //创建LinearLayoutManager
        recycleView?.layoutManager = layoutManager
        recycleView?.adapter = mAdater
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Routes through setUserVisibleHint(true), so the first load after activity creation goes
        // through the same guarded request.
        onParentVisible(true)
    }

    // Public entry point for reloading; it requests data only when a rank type is known.
    fun fresh() {
        if (viewModel != null && roomRankType != null) {
            viewModel.getRoomRealTimeRank(roomRankType?:"GUILD_MANY_PEOPLE_ROOM")
        }
    }

    // Parent containers report visibility here, and it is mapped onto the user-visible hint.
    override fun onParentVisible(isVisible: Boolean) {
        setUserVisibleHint(isVisible)
    }

    override fun onRefresh() {
        // The spinner stops at once rather than when data arrives; the results appear later
        // through onDataChanged.
        mSwipeRefresh?.isRefreshing = false
        if (roomRankType != null) {
            viewModel.getRoomRealTimeRank(roomRankType?:"GUILD_MANY_PEOPLE_ROOM")
        }
    }


    override fun onDataChanged(key: IssueKey?, value: Any?) {
        // ISSUE_REFRESH_HOT_RANK_LIST is the only key handled; every other key is ignored.
        when (key) {
            IssueKey.ISSUE_REFRESH_HOT_RANK_LIST -> {
                fillDataToView()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the addObserver call in initData, so ObserverCenter stops
        // sending updates to a destroyed fragment.
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
