package unnamed

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils

internal class HelpPopupCircularRevealRunnable internal constructor(
    private val contentView: View,
    private val anchor: View
) : Runnable {

    /**
     * Runs posted, after layout, so screen positions are valid. The reveal starts at the anchor's
     * centre in contentView coordinates.
     */
    override fun run() {

        val contentViewLocation = IntArray(2)
        contentView.getLocationOnScreen(contentViewLocation)
        val anchorX = anchor.width / 2
        val anchorY = anchor.height / 2
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val reveal =
            anchorLocation[0] - contentViewLocation[0] + anchorX  // x
        val y = anchorLocation[1] - contentViewLocation[1] + anchorY // y


        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val xLen =
            Math.max(reveal, contentView.measuredWidth - reveal)
        val yLen =
            Math.max(y, contentView.measuredHeight - y)
        // Radius reaches the farthest corner. A centre of (30, 40) in a 100x100 view gives 70 and
        // 60, radius ≈ 92.2.
        val maxRadius = Math.hypot(xLen.toDouble(), yLen.toDouble())

        val animator: Animator =
            ViewAnimationUtils.createCircularReveal(contentView, reveal, y, 0f, maxRadius.toFloat())
        animator.duration = 500
        animator.start()
    }
}
