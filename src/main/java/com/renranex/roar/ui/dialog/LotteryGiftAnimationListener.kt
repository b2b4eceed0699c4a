package com.renranex.roar.ui.dialog

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.renranex.roar.R

class LotteryGiftAnimationListener internal constructor(internal val dialog: LotteryDialog) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        // Hides the gift image when its animation ends. INVISIBLE keeps its layout space.
        dialog.findViewById<ImageView>(R.id.animGift).visibility = View.INVISIBLE
    }
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {}
}
