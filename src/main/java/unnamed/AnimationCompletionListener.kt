/*
 * Bridges a layout's animation-completed callback to the manager, which then shows the light
 * animation on the view given at construction.
 */
package unnamed

import android.view.View

import com.renranex.roar.widget.GiftComRelativeLayout

class AnimationCompletionListener internal constructor(
    private val owner: GiftStripeManager,
    private val view: View
) : GiftComRelativeLayout.OnAnimationCompletedListener {
    override fun onAnimationCompleted() {
        owner.showLightAnimation(view)
    }

}
