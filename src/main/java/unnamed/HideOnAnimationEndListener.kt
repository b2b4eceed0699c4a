/*
 * Animation listener that makes the image invisible when its animation ends; INVISIBLE keeps the
 * view's space in the layout, unlike GONE.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView

class HideOnAnimationEndListener internal constructor(private val imageView: ImageView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        imageView.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
