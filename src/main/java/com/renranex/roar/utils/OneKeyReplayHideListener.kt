/*
 * When the hide animation ends, removes the view from the application, releases the one-key reply
 * views, marks the summon dialog as no longer showing and then logs.
 */
package com.renranex.roar.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.renranex.roar.ui.base.application.RoarBaseApplication

class OneKeyReplayHideListener(private val view: View)  : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        RoarBaseApplication.getApplication().hideView(view)
        OneKeyReplyManager.releaseViews()
        AnalyticsEvents.setSummonDialogShow(false)
        LogUtils.i("xxxx", "showOneKeyReplayTopView onAnimationEnd")
    }
}
