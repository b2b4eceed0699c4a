/*
 * Plays a 500ms circular reveal on the anchor view, growing from the target's center until it
 * covers the anchor. Both views must already be laid out for their screen positions and sizes to
 * be valid.
 */
package unnamed

import android.view.View
import android.view.ViewAnimationUtils

internal class RevealAnimRunnable(
    private val anchor: View,
    private val target: View
) : Runnable {
    override fun run() {
        var loc1 = IntArray(2)
        anchor.getLocationOnScreen(loc1)
        var loc2 = IntArray(2)
        target.getLocationOnScreen(loc2)
        var centerX = loc2[0] - loc1[0] + target.width / 2
        var centerY = loc2[1] - loc1[1] + target.height / 2
        anchor.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val startRadius = 0f
        // The radius reaches the anchor corner farthest from the center. For example, a 400x200
        // anchor with the center at (100,50) gives hypot(300,150), about 335.
        val endRadius = Math.hypot(
            Math.max(centerX.toDouble(), (anchor.measuredWidth - centerX).toDouble()),
            Math.max(
                centerY.toDouble(),
                (anchor.measuredHeight - centerY).toDouble()
            )
        ).toFloat()
        val animator = ViewAnimationUtils.createCircularReveal(
            anchor,
            centerX,
            centerY,
            startRadius,
            endRadius
        )
        animator.duration = 500
        animator.start()
    }
}
