/*
 * Shows a monthly ranking. The first three entries fill three fixed slots with avatar, nickname,
 * level tag, an in-room tag and, for ranks two and three, the gap to the rank above. Any further
 * entries go into a swipe-refreshable list. Data is requested through the view model's
 * getGotMonthRank when the page becomes visible or the user pulls to refresh, and the observer
 * registered on gotMonthSuccess receives the result. fillDataToView reads viewModel.gotMonthDatas
 * directly. gotoRoomOrMainPage picks a destination from an entry's curr_room_id.
 */
package com.renranex.roar.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.draridex.hwpeiyuyin.R
import com.renranex.roar.entity.RankData
import com.renranex.roar.ui.adapter.RankAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RankViewModule
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.UserHelper

import kotlinx.android.synthetic.main.send_day_layout.*

import java.text.DecimalFormat

class GotMonthFragment : BaseViewModelFragment<RankViewModule>(), SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener {

    /**
     * Backs the list below the three fixed slots, so it only ever receives entries from index 3
     * onward. It is created lazily on its first use in initView.
     */
    val mAdater: RankAdapter by lazy { RankAdapter() }

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    override fun getLayoutId(): Int {
        return R.layout.send_day_layout
    }

    override fun initView() {
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh?.setOnRefreshListener(this)
        recycleView?.layoutManager = layoutManager
        recycleView?.adapter = mAdater
    }

    override fun initData() {
        viewModel.gotMonthSuccess.observe(this, GotMonthSuccessObserver(this))
        V1.setOnClickListener(GotMonthFirstItemClickListener(this))
        V2.setOnClickListener(GotMonthSecondItemClickListener(this))
        V3.setOnClickListener(GotMonthClickListener(this))
        mAdater.setOnItemClickListener(GotMonthItemClickListener(this))
    }

    /**
     * Requests data only when the page is shown and the host activity is created. A hint that
     * arrives before the activity is created triggers no request.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isActivityCreated) {
            viewModel.getGotMonthRank()
        }
    }

    /**
     * Gaps above 10,000,000 are shown in units of 万 (10,000) with one decimal. For example,
     * 12,345,678 becomes 1234.5678, which is formatted as "1234.6万". Smaller gaps are shown as
     * plain integers.
     */
    fun fillDataToView() {
        // With no data, the level and gap views for all three slots are hidden and the list is
        // emptied.
        if (viewModel.gotMonthDatas == null || viewModel.gotMonthDatas.isEmpty()) {
            levelV1.visibility = View.GONE
            levelV2.visibility = View.GONE
            levelV3.visibility = View.GONE
            desc2.visibility = View.GONE
            desc3.visibility = View.GONE
            mAdater.setNewData(mutableListOf())
            return
        }
        // If the first element is null, slot one keeps whatever it showed before. Rank one has no
        // rank above it, so it gets no gap text.
        viewModel.gotMonthDatas[0]?.let {
            ImageLoadHelper.imageUrlImageViewUserProfile(it.avatar, avatar1)
            nickname1.text = it.nickname
            if (it.level > 0) {
                levelV1.visibility = View.VISIBLE
                LevelTagUtils.setUserLevel(levelIv1, it.level)
            } else {
                levelV1.visibility = View.GONE
            }
            // A nonzero curr_room_id is treated as the user currently being in a room.
            // gotoRoomOrMainPage uses the same test.
            if (it.curr_room_id != 0) {
                tag1.visibility = View.VISIBLE
            } else {
                tag1.visibility = View.GONE
            }
        }
        if (viewModel.gotMonthDatas.size > 1) {
            viewModel.gotMonthDatas[1]?.let {
                ImageLoadHelper.imageUrlImageViewUserProfile(it.avatar, avatar2)
                nickname2.text = it.nickname
                if (it.level > 0) {
                    levelV2.visibility = View.VISIBLE
                    LevelTagUtils.setUserLevel(levelIv2, it.level)
                } else {
                    levelV2.visibility = View.GONE
                }
                if (it.curr_room_id != 0) {
                    tag2.visibility = View.VISIBLE
                } else {
                    tag2.visibility = View.GONE
                }
                if (it.gap_count > 10_000_000) {
                    val df = DecimalFormat("0.0")//格式化小数
                    val num: String = df.format(it.gap_count.toFloat() / 10_000)
                    desc2.text = "距上名 $num" + "万"
                } else {
                    desc2.text = "距上名 ${it.gap_count}"
                }
                desc2.visibility = View.VISIBLE
            }
        } else {
            levelV2.visibility = View.GONE
            desc2.visibility = View.GONE
        }

        if (viewModel.gotMonthDatas.size > 2) {
            viewModel.gotMonthDatas[2]?.let {
                ImageLoadHelper.imageUrlImageViewUserProfile(it.avatar, avatar3)
                nickname3.text = it.nickname
                if (it.level > 0) {
                    levelV3.visibility = View.VISIBLE
                    LevelTagUtils.setUserLevel(levelIv3, it.level)
                } else {
                    levelV3.visibility = View.GONE
                }
                if (it.curr_room_id != 0) {
                    tag3.visibility = View.VISIBLE
                } else {
                    tag3.visibility = View.GONE
                }
                if (it.gap_count > 10_000_000) {
                    val df = DecimalFormat("0.0")//格式化小数
                    val num: String = df.format(it.gap_count.toFloat() / 10_000)
                    desc3.text = "距上名 $num" + "万"
                } else {
                    desc3.text = "距上名 ${it.gap_count}"
                }
                desc3.visibility = View.VISIBLE
            }
        } else {
            levelV3.visibility = View.GONE
            desc3.visibility = View.GONE
        }
        // Everything after the top three is handed to the adapter as a subList starting at index
        // 3. With exactly three entries or fewer, the list is emptied instead.
        if (viewModel.gotMonthDatas.size > 3) {
            mSwipeRefresh.visibility = View.VISIBLE
            mAdater.setNewData(viewModel.gotMonthDatas.subList(3, viewModel.gotMonthDatas.size))
            mAdater.notifyDataSetChanged()
        } else {
            mAdater.setNewData(mutableListOf())
            mAdater.notifyDataSetChanged()
        }
    }


    /**
     * Routes parent visibility through userVisibleHint, so it reaches the same guarded fetch in
     * setUserVisibleHint.
     */
    override fun onParentVisible(visible: Boolean) {
        userVisibleHint = visible
    }

    /**
     * The spinner is stopped at once, before the request returns, so it does not reflect loading
     * progress.
     */
    override fun onRefresh() {
        mSwipeRefresh?.isRefreshing = false
        viewModel.getGotMonthRank()
    }

    /**
     * A null entry does nothing. A user who is in a room is sent into that room; otherwise their
     * user page is opened. Both calls pass the same source label.
     */
    fun gotoRoomOrMainPage(data: RankData?) {
        data?.let {
            if (data.curr_room_id != 0) {
                EnterRoomHelper.enterAudioRoom(data.curr_room_id.toString(), "", activity, "排行榜")
            } else {
                UserHelper.ChatPageRouter.enterUserPage(activity, data.user_id, "排行榜")
            }
        }
    }

    override fun providerVMClass(): Class<RankViewModule>? {
        return RankViewModule::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
