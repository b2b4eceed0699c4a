/*
 * Shows a weekly ranking with the first three entries in fixed header slots and the rest in a
 * pull-to-refresh list. A fetch through viewModel.getSendWeekRank starts on pull-to-refresh, or
 * when the fragment becomes visible after isActivityCreated is set. The parent can also trigger
 * that fetch through onParentVisible. Each sendWeekSuccess event makes fillDataToView redraw
 * everything from viewModel.sendWeekDatas. Header clicks and list item clicks all index into that
 * same list, the list items with an offset of three, and go to gotoRoomOrMainPage. initData must
 * run for the observer and click listeners to exist, and initView must run for the list to have
 * its adapter.
 */
package com.renranex.roar.fragment

import android.view.View
import androidx.lifecycle.Observer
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
import kotlinx.android.synthetic.main.send_day_layout.*
import java.text.DecimalFormat

class SendWeekFragment:BaseViewModelFragment<RankViewModule>(), SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener {

    /**
     * Shows only entries from index 3 on, so adapter position p corresponds to sendWeekDatas[p +
     * 3].
     */
    internal val mAdater: RankAdapter by lazy {
        RankAdapter()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * Indexes 0, 1 and 2 fill slots 1 to 3. Each slot's level badge follows level > 0, and its
     * room tag follows curr_room_id != 0.
     */
    internal fun fillDataToView() {
        // A null or empty list hides the level and gap views, empties the list and returns.
        // Avatars, nicknames and tags keep what they showed before.
        if (viewModel.sendWeekDatas.isNullOrEmpty()) {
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
            mAdater.setNewData(null)
            return
        }
        val first = viewModel.sendWeekDatas[0]
        // A null first entry leaves slot 1 exactly as it was; slot 1 never shows a gap text.
        first?.let {
            ImageLoadHelper.imageUrlImageViewUserProfile(first.avatar, avatar1)
            nickname1.text = first.nickname
            if (first.level > 0) {
                levelV1.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(levelV1, View.VISIBLE)
                LevelTagUtils.setUserLevel(levelIv1, first.level)
            } else {
                levelV1.visibility = View.GONE
                VdsAgent.onSetViewVisibility(levelV1, View.GONE)
            }
            if (first.curr_room_id != 0) {
                tag1.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(tag1, View.VISIBLE)
            } else {
                tag1.visibility = View.GONE
                VdsAgent.onSetViewVisibility(tag1, View.GONE)
            }
        }
        // With a single entry, slot 2 loses its level and gap views but keeps its old avatar,
        // nickname and tag.
        if (viewModel.sendWeekDatas.size > 1) {
            val second = viewModel.sendWeekDatas[1]
            // A null entry leaves every slot 2 view unchanged, including a gap text left from an
            // earlier fill.
            second?.let {
                ImageLoadHelper.imageUrlImageViewUserProfile(second.avatar, avatar2)
                nickname2.text = second.nickname
                if (second.level > 0) {
                    levelV2.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(levelV2, View.VISIBLE)
                    LevelTagUtils.setUserLevel(levelIv2, second.level)
                } else {
                    levelV2.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(levelV2, View.GONE)
                }
                if (second.curr_room_id != 0) {
                    tag2.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(tag2, View.VISIBLE)
                } else {
                    tag2.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(tag2, View.GONE)
                }
                // Gaps above 10000000 are divided by 10000 and shown with one decimal and the 万
                // suffix, so 12345678 becomes 1234.6万, while 10000000 itself is shown as the plain
                // number.
                if (second.gap_count > 10000000) {
                    val format = DecimalFormat("0.0")
                    desc2.text = "距上名 " + format.format(second.gap_count.toFloat().div(10000)) + "万"
                } else {
                    desc2.text = "距上名 " + second.gap_count
                }
                desc2.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(desc2, View.VISIBLE)
            }
        } else {
            levelV2.visibility = View.GONE
            VdsAgent.onSetViewVisibility(levelV2, View.GONE)
            desc2.visibility = View.GONE
            VdsAgent.onSetViewVisibility(desc2, View.GONE)
        }
        // Slot 3 follows the same rules as slot 2, using index 2.
        if (viewModel.sendWeekDatas.size > 2) {
            val third = viewModel.sendWeekDatas[2]
            third?.let {
                ImageLoadHelper.imageUrlImageViewUserProfile(third.avatar, avatar3)
                nickname3.text = third.nickname
                if (third.level > 0) {
                    levelV3.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(levelV3, View.VISIBLE)
                    LevelTagUtils.setUserLevel(levelIv3, third.level)
                } else {
                    levelV3.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(levelV3, View.GONE)
                }
                if (third.curr_room_id != 0) {
                    tag3.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(tag3, View.VISIBLE)
                } else {
                    tag3.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(tag3, View.GONE)
                }
                if (third.gap_count > 10000000) {
                    val format = DecimalFormat("0.0")
                    desc3.text = "距上名 " + format.format(third.gap_count.toFloat().div(10000)) + "万"
                } else {
                    desc3.text = "距上名 " + third.gap_count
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
        // With three or fewer entries the list is emptied and its visibility is not updated.
        if (viewModel.sendWeekDatas.size > 3) {
            mSwipeRefresh.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(mSwipeRefresh, View.VISIBLE)
            // Passes entries from index 3 to the end; with 5 entries the list shows indexes 3 and
            // 4.
            mAdater.setNewData(viewModel.sendWeekDatas.subList(3, viewModel.sendWeekDatas.size))
            mAdater.notifyDataSetChanged()
        } else {
            // subList(0, 0) is an empty list, so earlier rows are cleared rather than kept.
            mAdater.setNewData(viewModel.sendWeekDatas.subList(0, 0))
            mAdater.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Null data does nothing. A non-zero curr_room_id opens that audio room by its id as a string,
     * and zero opens the user's page by user_id. Both paths pass the same source label.
     */
    internal fun gotoRoomOrMainPage(data: RankData?) {
        data?.let {
            if (data.curr_room_id != 0) {
                EnterRoomHelper.enterAudioRoom(data.curr_room_id.toString(), "", activity, "排行榜")
            } else {
                UserHelper.enterUserPage(activity, data.user_id, "排行榜")
            }
        }
    }

    override fun getLayoutId(): Int {
         return R.layout.send_day_layout
    }

    override fun providerVMClass(): Class<RankViewModule>? {
        return RankViewModule::class.java
    }

    override fun initView() {
        // Each of these calls is skipped if its view is null.
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh?.setOnRefreshListener(this)
        recycleView?.layoutManager = layoutManager
        recycleView?.adapter = mAdater
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only fetches on becoming visible once isActivityCreated is true; a visible hint given
        // earlier triggers no fetch here.
        if (isVisibleToUser && isActivityCreated) {
            viewModel.getSendWeekRank()
        }
    }

    override fun onRefresh() {
        // The spinner is stopped as soon as the fetch is requested, not when it completes.
        mSwipeRefresh?.isRefreshing = false
        viewModel.getSendWeekRank()
    }

    override fun initData() {

        // The emitted value is ignored; each event simply redraws from the view model's list as it
        // stands then.
        viewModel.sendWeekSuccess.observe(this, Observer {
            fillDataToView()
        })
        // getOrNull yields null when fewer entries exist, and gotoRoomOrMainPage then does
        // nothing.
        V1.setOnClickListener { gotoRoomOrMainPage(viewModel.sendWeekDatas.getOrNull(0)) }
        V2.setOnClickListener { gotoRoomOrMainPage(viewModel.sendWeekDatas.getOrNull(1)) }
        V3.setOnClickListener { gotoRoomOrMainPage(viewModel.sendWeekDatas.getOrNull(2)) }
        // list items start after the top three entries
        mAdater.setOnItemClickListener { _, _, position ->
            viewModel.sendWeekDatas.let {
                // Position 0 maps to index 3; the size check skips clicks on positions past the
                // end of the current list.
                if (viewModel.sendWeekDatas.size > position + 3) {
                    val data = viewModel.sendWeekDatas[position + 3]
                    data?.let {
                        gotoRoomOrMainPage(data)
                    }
                }
            }
        }
    }

    /**
     * Forwards the parent's visibility, so a parent becoming visible triggers the same fetch as a
     * visible hint.
     */
    override fun onParentVisible(visible: Boolean) {

        setUserVisibleHint(visible)
    }


}
