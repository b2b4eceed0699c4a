/*
 * Shows a weekly ranking in two parts: the first three entries of viewModel.gotWeekDatas fill
 * fixed slots with avatar, nickname, level tag, room tag and gap text, and entries from the fourth
 * on go to RankAdapter. A fetch through getGotWeekRank starts on pull-to-refresh and whenever the
 * fragment becomes visible after its activity is created, and initData registers
 * FillDataOnSuccessObserver on gotWeekSuccess. Taps on the top slots and list items go to listener
 * objects that hold this fragment. gotoRoomOrMainPage chooses between entering the entry's room
 * and opening the user's page.
 */
package com.renranex.roar.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.entity.RankData
import com.renranex.roar.ui.adapter.RankAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RankViewModule
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.send_day_layout.*

class GotWeekFragment : BaseViewModelFragment<RankViewModule>(), SwipeRefreshLayout.OnRefreshListener,
    ParentVisibleListener {
    // Parent visibility is routed through setUserVisibleHint, so becoming visible this way also
    // starts a fetch.
    override fun onParentVisible(isVisible: Boolean) {
        userVisibleHint = isVisible
    }

    // Tells the base fragment which view model class backs viewModel.
    override fun providerVMClass(): Class<RankViewModule>? {
        return RankViewModule::class.java

    }
    // Built lazily from context on its first read, in initView.
    private val layoutManager by lazy { LinearLayoutManager(context) }


    // Holds only the entries from the fourth on, because the first three are drawn in the fixed
    // slots.
    val mAdater by lazy { RankAdapter() }
    override fun onRefresh() {
        // The spinner is stopped at once, not when the fetch completes.
        mSwipeRefresh?.isRefreshing = false

        viewModel.getGotWeekRank()
    }

    override fun getLayoutId(): Int = R.layout.send_day_layout

    override fun initData() {

        // Registered with this fragment as the lifecycle owner, so updates stop reaching it once
        // it is destroyed.
        viewModel.gotWeekSuccess.observe(this, FillDataOnSuccessObserver(this))

        // Each top slot gets its own listener object holding this fragment, and V2 gets the one
        // named for the third rank while V3 gets the one named for the second.
        V1.setOnClickListener(GotWeekTopClickListener(this))

        V2.setOnClickListener(ThirdRankClickListener(this))

        V3.setOnClickListener(SecondRankClickListener(this))

        /**
         * 后面的排行数据
         */
        mAdater.onItemClickListener =
            GotWeekItemClickListener(this)
    }

    /**
     * 将前三名的数据填充进视图
     */
    fun fillDataToView() {

        // An empty result hides the level tags and gap texts and empties the list, but leaves
        // earlier avatars and nicknames in place.
        if (viewModel.gotWeekDatas.isNullOrEmpty()) {
            levelV1.visibility = View.GONE
            VdsAgent.onSetViewVisibility(levelV1, View.GONE)

            levelV2.visibility = View.GONE
            VdsAgent.onSetViewVisibility(levelV2, View.GONE)

            levelV3.visibility = View.GONE
            VdsAgent.onSetViewVisibility(levelV3, View.GONE)

            desc2.visibility = View.GONE
            VdsAgent.onSetViewVisibility(desc2, View.GONE)

            desc3.visibility = View.GONE
            VdsAgent.onSetViewVisibility(desc3, View.GONE)
            mAdater.setNewData(mutableListOf())

            return
        }

        // A null first entry leaves slot 1 exactly as it was.
        viewModel.gotWeekDatas[0]?.also {
            ImageLoadHelper.imageUrlImageViewUserProfile(it.avatar, avatar1)

            nickname1.text = it.nickname
            // A level of 0 or less hides the level tag instead of drawing it.
            if (it.level > 0) {
                levelV1.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(levelV1, View.VISIBLE)

                LevelTagUtils.setUserLevel(levelIv1, it.level)
            } else {
                levelV1.visibility = View.GONE
                VdsAgent.onSetViewVisibility(levelV1, View.GONE)
            }
            // tag1 shows only for a nonzero curr_room_id.
            if (it.curr_room_id != 0) {
                tag1.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(tag1, View.VISIBLE)
            } else {
                tag1.visibility = View.GONE
                VdsAgent.onSetViewVisibility(tag1, View.GONE)
            }
        }

        // Guards index 1. With a single entry, slot 2 hides its level tag and gap text but keeps
        // its earlier avatar, nickname and room tag.
        if (viewModel.gotWeekDatas.size > 1) {
            viewModel.gotWeekDatas[1]?.apply {
                ImageLoadHelper.imageUrlImageViewUserProfile(avatar, avatar2)
                nickname2.text = nickname
                if (level > 0) {
                    levelV2.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(levelV2, View.VISIBLE)
                    LevelTagUtils.setUserLevel(levelIv2, level)
                } else {
                    levelV2.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(levelV2, View.GONE)
                }
                if (curr_room_id != 0) {
                    tag2.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(tag2, View.VISIBLE)
                } else {
                    tag2.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(tag2, View.GONE)
                }
                // Gaps above 10,000,000 are shown in units of 10,000 with one decimal, so
                // 12,345,678 becomes 1234.5678 and is formatted as "1234.6" plus the unit, while a
                // gap of 5000 is shown as is.
                if (gap_count > 10000000) {
                    val formate = DecimalFormat("0.0")
                    val num = formate.format(gap_count.toFloat() / 10000)
                    desc2.text = "距上名 ${num}万"
                } else {
                    desc2.text = "距上名 $gap_count"
                }
                // The gap text is shown for any non-null second entry, even when the gap is 0.
                desc2.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(desc2, View.VISIBLE)
            }
        } else {
            levelV2.visibility = View.GONE
            VdsAgent.onSetViewVisibility(levelV2, View.GONE)
            desc2.visibility = View.GONE
            VdsAgent.onSetViewVisibility(desc2, View.GONE)
        }
        // Same as slot 2, one position further down.
        if (viewModel.gotWeekDatas.size > 2) {
            viewModel.gotWeekDatas[2]?.apply {
                ImageLoadHelper.imageUrlImageViewUserProfile(avatar, avatar3)
                nickname3.text = nickname
                if (level > 0) {
                    levelV3.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(levelV3, View.VISIBLE)
                    LevelTagUtils.setUserLevel(levelIv3, level)
                } else {
                    levelV3.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(levelV3, View.GONE)
                }

                if (curr_room_id != 0) {
                    tag3.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(tag3, View.VISIBLE)
                } else {
                    tag3.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(tag3, View.GONE)
                }
                if (gap_count > 10000000) {
                    val formate = DecimalFormat("0.0")
                    val num = formate.format(gap_count.toFloat() / 10000)
                    desc3.text = "距上名 ${num}万"
                } else {
                    desc3.text = "距上名 $gap_count"
                }
                desc3.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(desc3, View.VISIBLE)
            }
        } else {
            levelV3.visibility = View.GONE
            VdsAgent.onSetViewVisibility(levelV3, View.GONE)
            desc3.visibility = View.GONE
            VdsAgent.onSetViewVisibility(desc3, View.GONE)
        }
        // Only entries from the fourth on go to the list. With three or fewer entries the list is
        // emptied.
        if (viewModel.gotWeekDatas.size > 3) {
            // Only this branch touches the visibility of mSwipeRefresh, and the else branch leaves
            // it as it was.
            mSwipeRefresh.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(mSwipeRefresh, View.VISIBLE)
            mAdater.setNewData(viewModel.gotWeekDatas.subList(3, viewModel.gotWeekDatas.size))
            mAdater.notifyDataSetChanged()

        } else {
            mAdater.setNewData(mutableListOf())
        }
    }

    override fun initView() {
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh?.setOnRefreshListener(this)
        recycleView?.layoutManager = layoutManager
        recycleView?.adapter = mAdater
    }

    // Fetches again on every switch to visible while isActivityCreated is true, so hints that
    // arrive before the activity is created start no fetch.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isActivityCreated) {
            viewModel.getGotWeekRank()
        }
    }

    //跳转
    fun gotoRoomOrMainPage(data: RankData?) {
        // A null entry does nothing. A nonzero curr_room_id enters that room, while a room id of 0
        // or null makes takeIf yield null, so the elvis opens the user's page by user_id instead.
        data?.apply {
            data.curr_room_id?.takeIf {
                it != 0
            }?.also {
                EnterRoomHelper.enterAudioRoom(data.curr_room_id.toString(), "", context, "排行榜")
            } ?: UserHelper.ChatPageRouter.enterUserPage(activity, data.user_id, "排行榜")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
