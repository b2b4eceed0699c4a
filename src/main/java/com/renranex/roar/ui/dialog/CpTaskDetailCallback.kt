/*
 * Fills the CP task dialog from a task-detail response. After the superclass call it requests the
 * card detail for the same id, then writes the score line, both avatars and three task rows
 * (clock-in, chat, gift) into views looked up on host. Each row follows one pattern: its done flag
 * picks either a fixed finished label, orange color and disabled button, or a pending label, gray
 * color, pressable background and a click listener. Text-view lookups use safe calls, so a view
 * missing from the layout skips only that update.
 */
package com.renranex.roar.ui.dialog

import android.widget.TextView
import com.renranex.roar.R.id
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.CPTaskDetailResult
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R
import unnamed.RoarCallback

/**
 * host supplies both the views that are written and the context used for color lookups.
 */
class CpTaskDetailCallback(internal val host:CpTaskDialog) : RoarCallback<CPTaskDetailResult>() {
    override fun onSuccess(result: CPTaskDetailResult) {
        super.onSuccess(result)
        // The card detail request is enqueued before any view is touched. Its response goes to
        // CardDetailCallback, which gets this callback and so can reach the same host.
        AppApiRepository.getCPCardDetail(result.id).enqueue(CardDetailCallback(this@CpTaskDetailCallback))
        // Built by concatenation: a score of 120 with a top value of 500 reads "CP值  120/500".
        host.findViewById<TextView>(id.cpValueTv)?.text = "CP值  " + result.score + "/" + CpHelper.getTopestCPValue()
        ImageRequestUtils.requestImage(host.findViewById<RoundImageView>(id.myAvatarIv), result.user.avatar, R.drawable.default_user_bg)
        // The border color depends on the user's sex and is set on the same view whose image was
        // just requested.
        UserHelper.setAvatarBoarderColor(host.findViewById<RoundImageView>(id.myAvatarIv), result.user.sex)
        ImageRequestUtils.requestImage(host.findViewById<RoundImageView>(id.hisAvatarIv), result.request_user.avatar, R.drawable.default_user_bg)
        UserHelper.setAvatarBoarderColor(host.findViewById<RoundImageView>(id.hisAvatarIv), result.request_user.sex)
        // Done: the button gets the finished label and the disabled-style background, and
        // isEnabled false so it cannot be pressed. No listener is attached in this branch.
        if (result.clock_task_ok) {
            host.findViewById<TextView>(id.cardStateTv)?.text = "已打卡"
            host.findViewById<TextView>(id.cardStateTv)?.setTextColor(host.context.resources.getColor(R.color.color_ff8f46))
            host.findViewById<TextView>(id.gotoCardBtn)?.text = "已完成"
            host.findViewById<TextView>(id.gotoCardBtn)?.setBackgroundResource(R.drawable.cp_value_dialog_enable_selector)
            host.findViewById<TextView>(id.gotoCardBtn)?.isEnabled = false
        } else {
            // Pending: the gray color comes from the io.rong.imkit resources.
            // DailyTaskClickListener gets this callback and the whole result.
            host.findViewById<TextView>(id.cardStateTv)?.text = "未打卡"
            host.findViewById<TextView>(id.cardStateTv)?.setTextColor(host.context.resources.getColor(io.rong.imkit.R.color.color_8A8A8A))
            host.findViewById<TextView>(id.gotoCardBtn)?.text = "去完成"
            host.findViewById<TextView>(id.gotoCardBtn)?.setBackgroundResource(R.drawable.cp_value_dialog_press_selector)
            host.findViewById<TextView>(id.gotoCardBtn)?.setOnClickListener(DailyTaskClickListener(this@CpTaskDetailCallback,result))
        }
        // The sent count is shown whatever the flag says; chat_task_data 3 gives "已发送 3 条". Only
        // the color and the button depend on chat_task_ok.
        host.findViewById<TextView>(id.imStateTv)?.text = "已发送 " + result.chat_task_data + " 条"
        if (result.chat_task_ok) {
            host.findViewById<TextView>(id.imStateTv)?.setTextColor(host.context.resources.getColor(R.color.color_ff8f46))
            host.findViewById<TextView>(id.gotoImBtn)?.text = "已完成"
            host.findViewById<TextView>(id.gotoImBtn)?.setBackgroundResource(R.drawable.cp_value_dialog_enable_selector)
            host.findViewById<TextView>(id.gotoImBtn)?.isEnabled = false
        } else {
            host.findViewById<TextView>(id.imStateTv)?.setTextColor(host.context.resources.getColor(io.rong.imkit.R.color.color_8A8A8A))
            host.findViewById<TextView>(id.gotoImBtn)?.text = "去完成"
            host.findViewById<TextView>(id.gotoImBtn)?.setBackgroundResource(R.drawable.cp_value_dialog_press_selector)
            // The pending chat button gets a DialogHolderOnClickListener built with this callback.
            host.findViewById<TextView>(id.gotoImBtn)?.setOnClickListener(DialogHolderOnClickListener(this@CpTaskDetailCallback))
        }
        // The gift row repeats the chat pattern: the count text first, then the flag picks the
        // style.
        host.findViewById<TextView>(id.giftStateTv)?.text = "已赠送 " + result.gift_task_data + " 个"
        if (result.gift_task_ok) {
            host.findViewById<TextView>(id.giftStateTv)?.setTextColor(host.context.resources.getColor(R.color.color_ff8f46))
            host.findViewById<TextView>(id.gotoGiftBtn)?.text = "已完成"
            host.findViewById<TextView>(id.gotoGiftBtn)?.setBackgroundResource(R.drawable.cp_value_dialog_enable_selector)
            host.findViewById<TextView>(id.gotoGiftBtn)?.isEnabled = false
        } else {
            host.findViewById<TextView>(id.giftStateTv)?.setTextColor(host.context.resources.getColor(io.rong.imkit.R.color.color_8A8A8A))
            host.findViewById<TextView>(id.gotoGiftBtn)?.text = "去完成"
            host.findViewById<TextView>(id.gotoGiftBtn)?.setBackgroundResource(R.drawable.cp_value_dialog_press_selector)
            // CpTaskGotoGiftToastClickListener is passed without being constructed, so the same
            // instance serves every call.
            host.findViewById<TextView>(id.gotoGiftBtn)?.setOnClickListener(CpTaskGotoGiftToastClickListener)
        }
    }
}
