/*
 * Animation listener for NewAccountGiftDialog that sets the animGift image to INVISIBLE when the
 * animation ends, so its layout space is kept; start and repeat do nothing.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.renranex.roar.R

class GiftAnimationListener internal constructor(private val dialog: NewAccountGiftDialog) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        val imgGift = dialog.view?.findViewById<ImageView>(R.id.animGift)
        imgGift?.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
