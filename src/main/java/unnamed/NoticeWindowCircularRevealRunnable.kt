package unnamed

import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot
import kotlin.math.max

// 扩散式显示。
internal class NoticeWindowCircularRevealRunnable(private val targetView: View, private val anchorView: View) :
    Runnable {
    override fun run() {
        val targetViewLocation = IntArray(2)
        targetView.getLocationOnScreen(targetViewLocation)
        val anchorViewLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorViewLocation)
        // The anchor's centre in the target's own coordinates is the screen offset between the two
        // views plus half the anchor size.
        val cx = anchorViewLocation[0] - targetViewLocation[0] + anchorView.width / 2
        val cy = anchorViewLocation[1] - targetViewLocation[1] + anchorView.height / 2

        // 测量当前视图的normal大小
        targetView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // 计算起始半径和结束半径
        val initialRadius = 0F
        // 测量点到达当前视图左右边缘的距离中的最大值。
        val distanceX = max(cx, targetView.measuredWidth - cx)
        // 测量点到达当前视图上下边缘的距离中的最大值。
        val distanceY = max(cy, targetView.measuredHeight - cy)

        // The distance to the farthest corner, so the circle ends up covering the whole view; for
        // example, distances of 300 and 400 give 500.
        val finalRadius = hypot(distanceX.toDouble(), distanceY.toDouble()).toFloat()
        val animator =
            ViewAnimationUtils.createCircularReveal(targetView, cx, cy, initialRadius, finalRadius)
        // The duration is in milliseconds.
        animator.duration = 500
        animator.start()
    }
}
