/*
 * Binds an animation on the lucky-gift marquee to one message. When the animation starts, the
 * marquee becomes visible and the change is reported to VdsAgent. When it ends, the template is
 * handed to the SuperMarqueeLayout through requestAddContent.
 */
package com.renranex.roar.widget

import android.view.View
import android.view.animation.Animation

import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.entity.MessageTemplate

/**
 * lucky marquee listener
 * **/
class MarqueeContentAnimationListener(private val marqueeView: LuckyGiftMarqueeView,val template:MessageTemplate) :
    Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // Any exception from the layout lookup or from adding content is printed and dropped, so
        // the animation callback never throws.
        try {
            marqueeView.findViewById<SuperMarqueeLayout>(R.id.marquee).requestAddContent(template)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAnimationStart(animation: Animation) {
        marqueeView.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(marqueeView, View.VISIBLE)
    }

}
