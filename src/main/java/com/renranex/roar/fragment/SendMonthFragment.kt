/*
 * Displays a monthly leaderboard for the "send" ranking, with the top three entries on fixed
 * podium views and the rest in a pull-to-refresh list. A load starts through
 * viewModel.getSendMonthRank() when the fragment or its parent becomes visible, or when the user
 * pulls to refresh. The view model signals completion through sendMonthSuccess, and the observer
 * then redraws everything from viewModel.sendMonthDatas. Taps on the podium views and on list rows
 * all go through gotoRoomOrMainPage.
 */
package com.renranex.roar.fragment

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
import com.draridex.hwpeiyuyin.R
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.send_day_layout.*

class SendMonthFragment : BaseViewModelFragment<RankViewModule>(), SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener {

    // Holds only ranks 4 and below, so adapter position 0 is index 3 of sendMonthDatas.
    internal val mAdater by lazy { RankAdapter() }
    // Lazy, so the manager is built on first use in initView, after the fragment has a context.
    private val layoutManager by lazy { LinearLayoutManager(context) }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads each time the page becomes visible, but only after the base class reports the
        // activity as created, so the view model is not called before setup.
        if (isVisibleToUser && isActivityCreated) {
            viewModel.getSendMonthRank()
        }
    }

    override fun onParentVisible(isVisibleToParent: Boolean) {
        // Forwards the parent's visibility into the same reload path, for when this fragment is
        // nested inside another visible container.
        setUserVisibleHint(isVisibleToParent)
    }

    override fun initData() {
        // The emitted value is ignored; fillDataToView reads the current sendMonthDatas instead.
        viewModel.sendMonthSuccess.observe(this, Observer {
            fillDataToView()
        })
        V1.setOnClickListener {
            // Podium views V1 to V3 map to indices 0, 1 and 2; getOrNull passes null when the list
            // is shorter, so the tap does nothing.
            gotoRoomOrMainPage(viewModel.sendMonthDatas?.firstOrNull())
        }
        V2.setOnClickListener {
            gotoRoomOrMainPage(viewModel.sendMonthDatas?.getOrNull(1))
        }
        V3.setOnClickListener {
            gotoRoomOrMainPage(viewModel.sendMonthDatas?.getOrNull(2))
        }
        mAdater.setOnItemClickListener { _, _, position ->
            gotoRoomOrMainPage(mAdater.data[position])
        }
    }

    // A nonzero curr_room_id means the user is currently in a room, so the tap opens that audio
    // room; otherwise it opens the user's page. Null data is a no-op.
    internal fun gotoRoomOrMainPage(data: RankData?) {
        data?.run {
            if (curr_room_id != 0) {
                EnterRoomHelper.enterAudioRoom(curr_room_id.toString(), "", activity, "排行榜")
            } else {
                UserHelper.ChatPageRouter.enterUserPage(activity,user_id,"排行榜")
            }
        }
    }

    // 前三名显示在顶部，其余的进入列表
    internal fun fillDataToView() {
        val datas = viewModel.sendMonthDatas
        // With no data, the badges and gap texts are hidden and the list is emptied.
        if (datas.isNullOrEmpty()) {
            levelV1.visibility = View.GONE
            levelV2.visibility = View.GONE
            levelV3.visibility = View.GONE
            desc2.visibility = View.GONE
            desc3.visibility = View.GONE
            mAdater.setNewData(ArrayList())
        } else {
            // First place gets no "gap to previous" text, because nobody ranks above it.
            datas.getOrNull(0)?.let {
                ImageLoadHelper.imageUrlImageViewUserProfile(it.avatar, avatar1)
                nickname1.text = it.nickname
                if (it.level > 0) {
                    levelV1.visibility = View.VISIBLE
                    LevelTagUtils.setUserLevel(levelIv1, it.level)
                } else {
                    levelV1.visibility = View.GONE
                }
                // The tag follows the same curr_room_id test that decides whether a tap enters a
                // room.
                if (it.curr_room_id != 0) {
                    tag1.visibility = View.VISIBLE
                } else {
                    tag1.visibility = View.GONE
                }
            }
            if (datas.size > 1) {
                datas.getOrNull(1)?.let {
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
                    desc2.visibility = View.VISIBLE
                    // Only counts above 10,000,000 are shortened to units of ten thousand. For
                    // example, 12,345,678 becomes 1234.5678 and is formatted as "距上名 1234.6万",
                    // while 9,500 is shown as "距上名 9500".
                    if (it.gap_count > 10000000) {
                        val num = DecimalFormat("0.0").format(it.gap_count.toFloat() / 10000)
                        desc2.text = "距上名 ${num}万"
                    }else {
                        desc2.text = "距上名 ${it.gap_count}"
                    }
                }
            } else {
                levelV2.visibility = View.GONE
                desc2.visibility = View.GONE
            }
            if (datas.size > 2) {
                datas.getOrNull(2)?.let {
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
                    desc3.visibility = View.VISIBLE
                    if (it.gap_count > 10000000) {
                        val num = DecimalFormat("0.0").format(it.gap_count.toFloat() / 10000)
                        desc3.text = "距上名 ${num}万"
                    }else {
                        desc3.text = "距上名 ${it.gap_count}"
                    }
                }
            } else {
                levelV3.visibility = View.GONE
                desc3.visibility = View.GONE
            }
            // Ranks 4 and below go to the list, starting at index 3. The list is cleared when
            // there are three or fewer entries.
            if (datas.size > 3) {
                mSwipeRefresh.visibility = View.VISIBLE
                // With five entries, the list receives indices 3 and 4, which are ranks 4 and 5.
                mAdater.setNewData(datas.subList(3, datas.size))
                mAdater.notifyDataSetChanged()
            } else {
                mAdater.setNewData(ArrayList())
            }
        }
    }

    override fun providerVMClass(): Class<RankViewModule> {
        return RankViewModule::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.send_day_layout
    }

    override fun initView() {
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh?.setOnRefreshListener(this)
        recycleView?.layoutManager = layoutManager
        recycleView?.adapter = mAdater
    }

    override fun onRefresh() {
        // The spinner stops right away rather than waiting for the response; the redraw arrives
        // later through the sendMonthSuccess observer.
        mSwipeRefresh?.isRefreshing = false
        viewModel.getSendMonthRank()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
