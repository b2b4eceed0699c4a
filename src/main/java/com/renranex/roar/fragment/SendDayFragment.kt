/*
 * Shows a daily ranking in which the first three entries fill fixed header views and the rest fill
 * a RecyclerView through RankAdapter. Loads start through setUserVisibleHint, which
 * onActivityCreated, onParentVisible and pull-to-refresh all reach, and each load calls
 * viewModel.getSendDayRank. When the view model's sendDaySuccess LiveData fires, fillDataToView
 * reads viewModel.sendDayDatas and redraws both areas. Taps on a header slot or a list row pass
 * the matching RankData to gotoRoomOrMainPage, which opens that user's current room or their
 * profile page.
 */
package com.renranex.roar.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renranex.roar.entity.RankData
import com.renranex.roar.ui.adapter.RankAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RankViewModule
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.UserHelper

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.send_day_layout.*

/**
 * 日排行
 */
class SendDayFragment : BaseViewModelFragment<RankViewModule>() , SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener{

    internal val mAdater: RankAdapter by lazy { RankAdapter() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    override fun providerVMClass(): Class<RankViewModule>? = RankViewModule::class.java

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A hint that arrives before isActivityCreated is set triggers no load, so
        // onActivityCreated later routes through here to make the first request.
        if (isVisibleToUser && isActivityCreated) {
            //  可见时加载
            viewModel.getSendDayRank()
        }
    }

    override fun getLayoutId(): Int = com.draridex.hwpeiyuyin.R.layout.send_day_layout

    override fun initView() {
        mSwipeRefresh?.let {
            it.setColorSchemeColors(resources.getColor(io.rong.imkit.R.color.color_EC265F))
        }
        mSwipeRefresh?.setOnRefreshListener(this)
        recycleView?.let {
            it.layoutManager = layoutManager
        }
        recycleView?.let {
            it.adapter = mAdater
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes true whatever the real visibility, so every activity creation both sets the
        // visible hint and fires one load.
        onParentVisible(true)
    }

    override fun onParentVisible(isVisible: Boolean) {
        setUserVisibleHint(isVisible)
    }

    override fun onRefresh() {
        // The spinner is hidden at once rather than when the data arrives, so it never waits on
        // the request.
        mSwipeRefresh?.let {
            it.setRefreshing(false)
        }
        viewModel.getSendDayRank()
    }

    override fun initData() {
        viewModel.sendDaySuccess.observe(this, Observer {
            fillDataToView()
        })
        // getOrNull turns a tap on an empty slot into null, which gotoRoomOrMainPage ignores.
        V1.setOnClickListener {
            gotoRoomOrMainPage(viewModel.sendDayDatas.getOrNull(0))
        }
        V2.setOnClickListener {
            gotoRoomOrMainPage(viewModel.sendDayDatas.getOrNull(1))
        }
        V3.setOnClickListener {
            gotoRoomOrMainPage(viewModel.sendDayDatas.getOrNull(2))
        }
        // Adapter position 0 holds sendDayDatas[3], because the first three entries live in the
        // header views.
        mAdater.setOnItemClickListener { _, _, position ->
            gotoRoomOrMainPage(mAdater.getItem(position))
        }
    }

    internal fun fillDataToView() {
        // On a null or empty list, only the level badges, the gap texts and the adapter are
        // cleared; avatars, nicknames and room tags keep whatever they showed before.
        if (viewModel.sendDayDatas.isNullOrEmpty()) {
            levelV1.visibility = View.GONE
            levelV2.visibility = View.GONE
            levelV3.visibility = View.GONE
            desc2.visibility = View.GONE
            desc3.visibility = View.GONE
            mAdater.setNewData(null)
        } else {
            // A null entry at an index leaves that slot's views untouched.
            viewModel.sendDayDatas[0]?.let {
                ImageLoadHelper.imageUrlImageViewUserProfile(it.avatar, avatar1)
                nickname1.text = it.nickname
                if (it.level > 0) {
                    levelV1.visibility = View.VISIBLE
                    LevelTagUtils.setUserLevel(levelIv1, it.level)
                } else {
                    levelV1.visibility = View.GONE
                }
                if (it.curr_room_id != 0) {
                    tag1.visibility = View.VISIBLE
                } else {
                    tag1.visibility = View.GONE
                }
            }
            if (viewModel.sendDayDatas.size > 1) {
                viewModel.sendDayDatas[1]?.let {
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
                    // Large gaps are shown in units of 万 with one decimal: 12345678 becomes
                    // 12345678 / 10000 = 1234.5678, formatted as "1234.6", giving "距上名 1234.6万";
                    // gaps of 10000000 or less show the raw count.
                    if (it.gap_count > 10000000) {
                        val wangStr = DecimalFormat("0.0").format(it.gap_count.toFloat() / 10000)
                        desc2.text = "距上名 $wangStr" + "万"
                    } else {
                        desc2.text = "距上名 ${it.gap_count}"
                    }
                    desc2.visibility = View.VISIBLE
                }
            } else {
                // With fewer than two entries, only the level badge and the gap text of slot two
                // are hidden.
                levelV2.visibility = View.GONE
                desc2.visibility = View.GONE
            }

            if (viewModel.sendDayDatas.size > 2) {
                viewModel.sendDayDatas[2]?.let {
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
                    if (it.gap_count > 10000000) {
                        val wangStr = DecimalFormat("0.0").format(it.gap_count.toFloat() / 10000)
                        desc3.text = "距上名 $wangStr" + "万"
                    } else {
                        desc3.text = "距上名 ${it.gap_count}"
                    }
                    desc3.visibility = View.VISIBLE
                }
            } else {
                levelV3.visibility = View.GONE
                desc3.visibility = View.GONE
            }

            // Entries from index 3 onward go to the list: with five entries, the adapter receives
            // indices 3 and 4 as a subList view of the view model's list. mSwipeRefresh is made
            // visible only on this branch.
            if (viewModel.sendDayDatas.size > 3) {
                mSwipeRefresh.visibility = View.VISIBLE
                mAdater.setNewData(viewModel.sendDayDatas.subList(3, viewModel.sendDayDatas.size))
                mAdater.notifyDataSetChanged()
            } else {
                mAdater.setNewData(null)
            }
        }
    }

    internal fun gotoRoomOrMainPage(data: RankData?) {
        data?.let {
            // A nonzero curr_room_id is read as the user being in a room, and its id is passed on
            // as a string; otherwise the user's page is opened with user_id. Null data does
            // nothing.
            if (it.curr_room_id != 0) {
                //  进入主播直播间
                EnterRoomHelper.enterAudioRoom(it.curr_room_id.toString(), "", context, "排行榜")
            } else {
                //  进入主播主页
                UserHelper.enterUserPage(activity, it.user_id, "排行榜")
            }
        }
    }
}
