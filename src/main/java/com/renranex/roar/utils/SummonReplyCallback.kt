/*
 * Callback for a summon reply request tied to a message card view and its animation. On success it
 * stores the returned responses_id in OneKeyReplyManager, hides the countdown and divider, has
 * OneKeyReplyManager carry out the reply, pauses the animation and clears replyFail. Only failure
 * code 6602 sets replyFail and shows the other-reply status.
 */
package com.renranex.roar.utils

import android.animation.AnimatorSet
import android.view.View
import android.widget.TextView
import com.renranex.roar.entity.Message
import com.renranex.roar.result.SummonResponseResult
import com.draridex.hwpeiyuyin.R
import unnamed.RoarCallback

/**
 * 一键回复回调
 *
 */
class SummonReplyCallback(val view: View?, val summonMsg: Message.SummonMsg, val animatorSet: AnimatorSet) : RoarCallback<SummonResponseResult>() {
    
    override fun onSuccess(result: SummonResponseResult) {
        super.onSuccess(result)
        OneKeyReplyManager.responses_id = result.responses_id
        view?.findViewById<TextView>(R.id.downTimer)?.setVisibility(View.GONE)
        view?.findViewById<View>(R.id.dividerLine)?.setVisibility(View.GONE)
        OneKeyReplyManager.doReply(summonMsg, view)
        animatorSet.pause()
        LogUtils.i("xxxx", "responses_id=${OneKeyReplyManager.responses_id}")
        OneKeyReplyManager.replyFail = false
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        if (code == 6602) {
            OneKeyReplyManager.replyFail = true
            OneKeyReplyManager.showOtherReplyStatus(view)
        }
    }
}
