/*
 * Follows the same reply path as the plain grasp listener, but also records an answer-calling
 * event with GrowingIO.
 */
package com.renranex.roar.utils

import android.animation.AnimatorSet
import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.Message

internal class GraspOrderTrackClickListener(val summonMsg: Message.SummonMsg, val view: View, private val animatorSet: AnimatorSet) :
    View.OnClickListener {
    override fun onClick(v: View) {

        // The reply is issued before the event is tracked.
        OneKeyReplyManager.graspOrderReply(summonMsg, view, animatorSet)
        // GrowingIO埋点 ==========
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.e_Calling_AnswerCalling)
    }

}
