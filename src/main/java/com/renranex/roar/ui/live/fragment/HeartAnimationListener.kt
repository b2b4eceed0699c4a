/*
 * Chains the heart effect. When the first animation ends, the flying image moves and shrinks
 * toward jiaoyou_heart. HeartFlyAnimationListener then hides the image and plays the SVGA.
 * Positions come from Ref holders that are read only at that moment, so the values last stored
 * there are the ones used. fragment, flyingViewRef and svgaViewRef are public because the
 * follow-up listener reads them.
 */
package com.renranex.roar.ui.live.fragment

import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.ImageView
import com.renranex.roar.R
import com.renranex.roar.utils.TweenAnimationUtils
import kotlin.jvm.internal.Ref

class HeartAnimationListener(
    val fragment: JiaoyouEffectFragment, private val targetViewRef: Ref.ObjectRef<*>, private val column: Int, private val row: Int,
    private val offsetRef: Ref.FloatRef, private val startXRef: Ref.FloatRef, val flyingViewRef: Ref.ObjectRef<*>,
    val svgaViewRef: Ref.ObjectRef<*>
) :
    Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        val endX = (fragment.view?.findViewById<ImageView>(R.id.jiaoyou_heart)?.left!! - (targetViewRef.element as ImageView).left).toFloat()
        // A vertical move happens only when column and row lie in opposite halves. Column 2, row 6
        // uses the offset minus the top gap; column 2, row 3 gives 0.
        val endY = if ((column in 1..4 && row in 5..8) || (column in 5..8 && row in 1..4)) {
            offsetRef.element - (fragment.view?.findViewById<ImageView>(R.id.jiaoyou_heart)?.top!! - (targetViewRef.element as ImageView).top).toFloat()
        } else 0f
        val translateToLeft = TweenAnimationUtils.buildTranslateAnimation(startXRef.element, startXRef.element - endX, offsetRef.element, endY, 1000)
        val scaleToHuge = TweenAnimationUtils.buildScaleAnimation(1.5f, 0.0f, 1.5f, 0.0f, 0.5f, 0.5f, 1000, 0)
        val set = AnimationSet(true)
        set.addAnimation(scaleToHuge)
        set.addAnimation(translateToLeft)
        (flyingViewRef.element as ImageView).startAnimation(set)
        set.setAnimationListener(HeartFlyAnimationListener(this))
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
