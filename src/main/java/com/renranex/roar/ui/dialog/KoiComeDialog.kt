/*
 * Shows a bottom sheet with a koi event's details: the gift, the trigger user, the koi winner, the
 * total amount and the users who joined. showKoiDetail stores the result and fills the views
 * through setData. Observer notifications then drive onDataChanged: each tick notification takes
 * one second off the stored result's countdown and redraws the time label. When the countdown
 * reaches zero or an end notification arrives, the label switches to "本次中奖" and updateData
 * schedules a follow-up one second later. The time label's text also serves as the marker that the
 * end has been handled.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.entity.KoiDetailResult
import com.renranex.roar.ui.adapter.KoiComeUserAdapter
import com.renranex.roar.ui.viewmodule.KoiDetailVM
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.widget.RoundImageView

import unnamed.ActivityTracker
import unnamed.BaseDialog

/**
 * Full width, content height, anchored to the bottom of the screen; init sets the same width and
 * height again on the window.
 */
class KoiComeDialog(private val context: Context) : BaseDialog(context,
    com.draridex.hwpeiyuyin.R.layout.dialog_koi_come_detail, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
    Gravity.BOTTOM), DataObserver {


    private val viewModel: KoiDetailVM

    /**
     * Non-null only while a countdown is running; cleared at zero so that later tick notifications
     * do nothing.
     */
    private var detailResult: KoiDetailResult? = null


    init {
        window?.apply {
            setWindowAnimations(com.draridex.hwpeiyuyin.R.style.mobileGiftDialogWindowAnim)    //添加动画
            // Zero decor padding and a transparent background let the layout reach the screen
            // edges with no default frame.
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT//高度
                width = ViewGroup.LayoutParams.MATCH_PARENT//宽度
                // No dimming behind the sheet.
                dimAmount = 0f
            }
            setBackgroundDrawable(ColorDrawable(0x00000000))
        }
        setCanceledOnTouchOutside(true)

        // Scoped to the current activity, so the dialog shares that activity's KoiDetailVM
        // instance; the cast throws if the current activity is not a FragmentActivity.
        viewModel = ViewModelProviders.of(ActivityTracker.instance().currentActivity as FragmentActivity).get(KoiDetailVM::class.java)

        setOnShowListener(KoiDialogShowListener(this))

        setOnDismissListener(KoiComeNoOpDismissListener)
    }

    /**
     * Takes the result's requestId in showKoiDetail.
     */
    var giftId: Int = 0

    override fun onDataChanged(s: IssueKey?, data: Any?) {
        when(s) {
            IssueKey.ISSUE_KEY_KOI_DETAIL_DIALOG_KOI_FISH -> {
                detailResult?.apply {
                    // An ended result never counts down, since setData has already shown its final
                    // amounts.
                    if (!isEnding) {
                        // Decrements the stored result in place. Example: countdownSecond 2 shows
                        // the formatted 1 on the first tick, then reaches 0 on the second tick and
                        // switches to the end state.
                        countdownSecond -= 1
                        if (countdownSecond == 0) {
                            // Clearing the result keeps any later tick from counting below zero.
                            detailResult = null
                            findViewById<TextView>(R.id.dialog_koi_come_tv_time).text = "本次中奖"
                            updateData()
                        } else {
                            findViewById<TextView>(R.id.dialog_koi_come_tv_time).text = TimeUtils.formatSecondV4(countdownSecond).toString()
                        }
                    }
                }
            }
            // 锦鲤结束
            IssueKey.ISSUE_KEY_KOI_FISH_STATUS_END -> {
                // Already in the end state, for example after the countdown hit zero, so
                // updateData is not scheduled a second time.
                if (findViewById<TextView>(R.id.dialog_koi_come_tv_time).text == "本次中奖") {
                    return
                }
                findViewById<TextView>(R.id.dialog_koi_come_tv_time).text = "本次中奖"
                updateData()
            }
            else -> {}
        }
    }

    /**
     * Built on first use and reattached on each setData call that has join users.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * Replaced by a fresh adapter on each setData call with join users; otherwise the previous one
     * stays.
     */
    private var adapter: KoiComeUserAdapter? = null

    /**
     * Only fills views. Unlike showKoiDetail, it leaves detailResult and giftId as they are, so it
     * neither starts nor stops the countdown.
     */
    fun setData(result: KoiDetailResult) {
        ImageLoadHelper.imageUrlImageView(result.giftPic, findViewById<ImageView>(R.id.dialog_koi_gift), com.draridex.hwpeiyuyin.R.drawable.default_gift_icon, ScreenUtil.dp2px(60), ScreenUtil.dp2px(60))
        // 信息
        findViewById<TextView>(R.id.dialog_koi_koi_tv_info).text = Html.fromHtml(
            "倒计时期间送出锦鲤礼物 <font color=\"#ffffff\">${result.giftName}</font> ," +
            "结束后将会有 <font color=\"#ffffff\">${result.jinLiUserCount}</font> 名锦鲤用户获得送礼总价 <font color=\"#ffffff\">${result.minMultiple}</font> - <font color=\"#ffffff\">${result.maxMultiple}</font> 倍的返奖。 "
        )

        // 触发用户
        ImageLoadHelper.imageUrlImageView(result.triggerUser.avatar, findViewById<RoundImageView>(R.id.dialog_koi_chufa_img), com.draridex.hwpeiyuyin.R.drawable.default_user_bg, ScreenUtil.dp2px(55), ScreenUtil.dp2px(55))
        findViewById<TextView>(R.id.dialog_koi_chufa_tv_name).text = result.triggerUser.nickname

        // The koi reward stays as question marks until the ended branch below fills it in for a
        // winner.
        findViewById<TextView>(R.id.dialog_koi_koi_tv_fanjiang).text = Html.fromHtml(
            "? 倍返奖: <font color=\"#FFDA1F\">? 分贝</font>"
        )

        // Ended: show the final reward amounts. Running: show the remaining time and keep the
        // trigger user's amount hidden behind a question mark.
        if (result.isEnding) {
            findViewById<TextView>(R.id.dialog_koi_come_tv_time).text = "本次中奖"
            // 触发用户
            findViewById<TextView>(R.id.dialog_koi_chufa_tv_fanjiang).text = Html.fromHtml(
                "${result.triggerUser.rewardDesc}: <font color=\"#FFDA1F\">${result.triggerUser.rewardAmount} 分贝</font>"
            )

            // No winner: show a placeholder image and hide the name and reward with INVISIBLE, so
            // they keep their space; each visibility change is reported to the analytics agent.
            if (result.jinLiUser == null) {
                findViewById<RoundImageView>(R.id.dialog_koi_koi_img).setImageDrawable(ContextCompat.getDrawable(context, com.draridex.hwpeiyuyin.R.drawable.icon_koi_wu))
                val nameView = findViewById<TextView>(R.id.dialog_koi_koi_tv_name)
                nameView.visibility = View.INVISIBLE
                VdsAgent.onSetViewVisibility(nameView, View.INVISIBLE)
                val rewardView = findViewById<TextView>(R.id.dialog_koi_koi_tv_fanjiang)
                rewardView.visibility = View.INVISIBLE
                VdsAgent.onSetViewVisibility(rewardView, View.INVISIBLE)
            } else {
                result.jinLiUser?.let { jinLiUser ->
                    ImageLoadHelper.imageUrlImageView(jinLiUser.avatar, findViewById<RoundImageView>(R.id.dialog_koi_koi_img), com.draridex.hwpeiyuyin.R.drawable.default_user_bg, ScreenUtil.dp2px(55), ScreenUtil.dp2px(55))
                    findViewById<TextView>(R.id.dialog_koi_koi_tv_name).text = jinLiUser.nickname
                    findViewById<TextView>(R.id.dialog_koi_koi_tv_fanjiang).text = Html.fromHtml(
                        "${jinLiUser.rewardDesc}: <font color=\"#FFDA1F\">${jinLiUser.rewardAmount} 分贝</font>"
                    )
                }
            }

        } else {
            findViewById<TextView>(R.id.dialog_koi_come_tv_time).text = TimeUtils.formatSecondV4(result.countdownSecond).toString()
            // 触发用户
            findViewById<TextView>(R.id.dialog_koi_chufa_tv_fanjiang).text = Html.fromHtml(
                "${result.triggerUser.rewardDesc}: <font color=\"#FFDA1F\">? 分贝</font>"
            )
        }
        findViewById<TextView>(R.id.dialog_koi_come_tv_fenbei).text = "${result.totalAmount} 分贝"
        // A null or empty joinUsers leaves the list untouched, so earlier rows stay visible.
        if ((result.joinUsers?.size ?: 0) > 0) {
            adapter = KoiComeUserAdapter()
            findViewById<RecyclerView>(R.id.dialog_koi_come_list).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.dialog_koi_come_list).adapter = adapter

            adapter?.setNewData(result.joinUsers)
        }
        // 重新获取数据
        findViewById<TextView>(R.id.koi_come_detail_update).setOnClickListener(UpdateDataClickListener(this))
    }

    /**
     * Entry point for a new result: records it for the countdown, then draws it.
     */
    fun showKoiDetail(result: KoiDetailResult) {
        giftId = result.requestId
        detailResult = result
        setData(result)
    }

    /**
     * Posting through the time label runs GiftJinLiRunnable on that view's main-thread queue one
     * second later.
     */
    fun updateData() {
        findViewById<TextView>(R.id.dialog_koi_come_tv_time).postDelayed(GiftJinLiRunnable(this), 1000)
    }
}
