/*
 * Shows a three-day pairing check-in card built from a CPCardDetailResult that setResult must
 * store before the dialog is shown, since the show listener calls getState, which reads the
 * lateinit result and would throw if it is unset. getState copies the two done flags, fills the
 * header, today's task and both avatars, then setDayState paints the three day tiles through
 * setCardItem, which can overwrite todayCarded for the current day. Only after that does
 * updateCardBtn pick the button background from the flags. Dismissing resets both flags.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renranex.roar.R.id
import com.renranex.roar.result.CPCardDetailResult
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog

class CpCardDialog(private val context: Context) : BaseDialog(context, R.layout.cp_card_layout) {

    /**
     * Read without a guard by getState on every show, so it must be set first.
     */
    internal lateinit var result: CPCardDetailResult

    /**
     * selfCarded and todayCarded start from the result's flags, and setCardItem may replace
     * todayCarded with the current day's isDone; updateCardBtn and getDayVTv read them.
     */
    internal var selfCarded = false
    internal var todayCarded = false

    init {
        setCanceledOnTouchOutside(true)
        // Rendering runs on each show, so a new result passed before reopening is what gets
        // displayed.
        setOnShowListener{
            getState()
        }
        setOnDismissListener {
            selfCarded = false
            todayCarded = false
        }
        findViewById<ImageView>(id.mClose).setOnClickListener { cancel() }
    }

    /**
     * A status 0 tile that is not in the past is a future day, because today always gets status 2.
     * Example: now_day 2, position 3, not done gives status 0 with isPastDay false, so it uses
     * cp_card_today.
     */
    private fun getDayVBackground(status: Int, isPastDay: Boolean): Int {
        return when (status) {
            0 -> if (isPastDay) {
                R.drawable.cp_card_unsigned // 未打卡
            } else {
                R.drawable.cp_card_today
            }
            1 -> R.drawable.cp_card_signed // 已打卡
            2 -> R.drawable.cp_card_today
            else -> R.drawable.cp_card_unsigned
        }
    }

    private fun getDayVTv(status: Int): String {
        return when (status) {
            0 -> "未打卡"// 未打卡
            1 -> "已打卡"// 已打卡
            // todayCarded has just been set by setCardItem for the current day, so today's tile
            // reads as checked in once that item is done.
            2 -> if (todayCarded) {
                "已打卡"// 已打卡
            } else {
                "今天"
            }
            else -> "未打卡"
        }
    }

    internal fun getState() {
        // A result with an empty id closes the dialog at once and renders nothing.
        if (TextUtils.isEmpty(result.id))  {
            dismiss()
            return
        }

        selfCarded = result.isSelf_clock_done
        todayCarded = result.isCp_clock_done
        findViewById<TextView>(id.cpDayTv).text = "CP 第${result.now_day}天"

        val nowDay = result.now_day
        val dailyList = result.daily_list
        // The task for day N comes from daily_list index N-1, for N from 1 to 3 only. Any other
        // day, or a list too short for it, clears both the task text and the hint.
        if (nowDay == 1 && !dailyList.isNullOrEmpty()) {
            findViewById<TextView>(id.todayTaskTv).text = "${dailyList[0].content}"
        } else if (nowDay == 2 && !dailyList.isNullOrEmpty() && dailyList.size >= 2) {
            findViewById<TextView>(id.todayTaskTv).text = "${dailyList[1].content}"
        } else if (nowDay == 3 && !dailyList.isNullOrEmpty() && dailyList.size >= 3) {
            findViewById<TextView>(id.todayTaskTv).text = "${dailyList[2].content}"
        } else {
            findViewById<TextView>(id.todayTaskTv).text = ""
            findViewById<TextView>(id.todayTaskHintTv).text = ""
        }

        findViewById<TextView>(id.cpDayContinueTv).text =
            "连续打卡第${result.daily_list.filter { it.isDone }.size}天"

        ImageRequestUtils.requestImage(findViewById<RoundImageView>(id.myAvatarIv), result.user.avatar, R.drawable.default_user_bg)
        UserHelper.setAvatarBoarderColor(findViewById(id.myAvatarIv), result.user.sex)

        ImageRequestUtils.requestImage(
            findViewById<RoundImageView>(id.hisAvatarIv),
            result.request_user.avatar,
            R.drawable.default_user_bg
        )
        UserHelper.setAvatarBoarderColor(findViewById(id.hisAvatarIv), result.request_user.sex)

        // Must run before updateCardBtn, because setCardItem can change todayCarded.
        setDayState(result) // status = 0->未打卡, 1->已打卡, 2->今天

        updateCardBtn()
        findViewById<RelativeLayout>(id.cardBtnV).setOnClickListener(DoCardClickListener(this))
    }

    private fun setDayState(ret : CPCardDetailResult) {
        val dailyList = ret.daily_list
        // With fewer than three items the tiles keep whatever an earlier render left on them.
        if (!dailyList.isNullOrEmpty() && dailyList.size >= 3) {
            val nowDay = ret.now_day
            run {
                val isToday = nowDay == 1
                val card = dailyList[0]
                val signedV = findViewById<RelativeLayout>(id.firstDayV)
                val signedDayTv = findViewById<TextView>(id.firstDayTv)
                val signedTaskDescTv = findViewById<TextView>(id.firstCPValueTv1)
                setCardItem(isToday, card, signedV, signedDayTv, signedTaskDescTv, ret.now_day,  1)
            }

            run {
                val isToday = nowDay == 2
                val card = dailyList[1]
                val signedV = findViewById<RelativeLayout>(id.secondDayV)
                val signedDayTv = findViewById<TextView>(id.secondDayTv)
                val signedTaskDescTv = findViewById<TextView>(id.secondCPValueTv1)
                setCardItem(isToday, card, signedV, signedDayTv, signedTaskDescTv, ret.now_day,  2)
            }

            run {
                val isToday = nowDay == 3
                val card = dailyList[2]
                val signedV = findViewById<RelativeLayout>(id.thirdDayV)
                val signedDayTv = findViewById<TextView>(id.thirdDayTv)
                val signedTaskDescTv = findViewById<TextView>(id.thirdCPValueTv1)
                setCardItem(isToday, card, signedV, signedDayTv, signedTaskDescTv, ret.now_day, 3)
            }

        }
    }

    private fun setCardItem(
        isToday: Boolean,
        card: CPCardDetailResult.CPCardItem?,
        signedV: RelativeLayout,
        signedDayTv: TextView,
        signedTaskDescTv: TextView,
        nowDay: Int,
        position: Int
    ) {
        // Today is always status 2 even when done, and a null card counts as not done.
        var status = if (isToday) {
            todayCarded = card?.isDone ?: false
            2
        } else if (card != null && card.isDone) {
            1
        } else {
            0
        }

        // Example: now_day 3 makes positions 1 and 2 past, which hides their score. Today and
        // later days show "+score".
        val isPastDay = nowDay > position
        if (isPastDay) {
            signedTaskDescTv.text = ""
        } else {
            signedTaskDescTv.text = "+" + card?.score
        }
        signedV.setBackgroundResource(getDayVBackground(status, isPastDay))
        signedDayTv.text = getDayVTv(status)
    }

    private fun updateCardBtn() {
        // todayCarded takes priority over selfCarded; if neither is set, the button uses the
        // uncarded background.
        if (todayCarded) {
            findViewById<RelativeLayout>(id.cardBtnV).setBackgroundResource(R.drawable.cp_card_today_carded)
        } else if (selfCarded) {
            findViewById<RelativeLayout>(id.cardBtnV)
                .setBackgroundResource(R.drawable.cp_card_today_wait_carded)
        } else {
            findViewById<RelativeLayout>(id.cardBtnV)
                .setBackgroundResource(R.drawable.cp_card_today_uncarded)
        }
    }

    /**
     * Call this before show(); it only stores the result, and rendering happens in the show
     * listener.
     */
    fun setResult(ret: CPCardDetailResult) {
        result = ret
    }

}
