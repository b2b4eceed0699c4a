/*
 * Plays a circular reveal on a popup's content view, centered on a target view. The difference
 * between the two views' screen positions gives the circle's center in the content view's own
 * coordinates. The radius is chosen so the circle reaches the content corner farthest from that
 * center.
 */
package unnamed

import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot
import kotlin.math.max

internal class CircularRevealRunnable(
    private val contentView: View,
    private val targetView: View
) : Runnable {
    override fun run() {
        // 创建位置数组
        val contentLocation = IntArray(2)
        contentView.getLocationOnScreen(contentLocation) // 获取PopupWindow的内容视图位置

        val targetLocation = IntArray(2)
        targetView.getLocationOnScreen(targetLocation) // 获取目标View位置

        // 计算圆心坐标
        val cx = targetLocation[0] - contentLocation[0] + targetView.width / 2
        val cy = targetLocation[1] - contentLocation[1] + targetView.height / 2

        // 强制测量内容视图
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val contentWidth = contentView.measuredWidth
        val contentHeight = contentView.measuredHeight

        // 计算最终半径
        val finalRadius = hypot(
            max(cx, contentWidth - cx).toDouble(),
            max(cy, contentHeight - cy).toDouble()
        ).toFloat()

        // 创建并启动动画
        val anim = ViewAnimationUtils.createCircularReveal(
            contentView,
            cx,
            cy,
            0f,
            finalRadius
        )
        anim.duration = 500
        anim.start()
    }
}
