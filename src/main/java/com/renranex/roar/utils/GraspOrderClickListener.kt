/*
 * Forwards a click to OneKeyReplyManager.graspOrderReply with the stored summon message, view and
 * animator set, ignoring the clicked view.
 */
package com.renranex.roar.utils

import android.animation.AnimatorSet
import android.view.View
import com.renranex.roar.entity.Message

internal class GraspOrderClickListener(val summonMsg: Message.SummonMsg, private val view: View, val animatorSet: AnimatorSet) : View.OnClickListener {

    override fun onClick(v: View) {

        OneKeyReplyManager.graspOrderReply(summonMsg, view, animatorSet)
    }

}
