package unnamed

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

/**
 * 功能描述:帮助弹窗
 */
class IntimacyHelpPopupWindow(context: Context) : RelativePopupWindow(context) {

    /**
     * Focusable and outside-touchable with a non-null transparent background, so a touch outside
     * the popup closes it.
     */
    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.initmacy_help_pop_windows, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView.setOnClickListener(CloseClickListener(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Style 0 turns off the window's enter and exit animation on API 21 and above.
            animationStyle = 0
        }
    }

    override fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    // 圆形显示效果
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun circularReveal(view: View?) {
        val contentView = contentView
        // Posted so the content view has been laid out and has a real width and height when the
        // reveal is built.
        contentView.post(object : Runnable {
            override fun run() {
                val anchorLoc = IntArray(2)
                view!!.getLocationOnScreen(anchorLoc)

                // The reveal centre is the anchor view's centre in screen coordinates.
                val cx: Int = anchorLoc[0] + view.measuredWidth / 2
                val cy: Int = anchorLoc[1] + view.measuredHeight / 2

                // The vertical centre is shifted down by the content's own height. The radius
                // reaches the farther horizontal edge: cx 100 in 300-wide content gives 200.
                val heightSelf: Int = contentView.height

                // 求出会被遮挡区域的一个长宽的最大值
                val radius = Math.max(cx, contentView.width - cx)
                // 通过ViewAnimationUtils设置揭露出来的动态区域
                val circularReveal = ViewAnimationUtils.createCircularReveal(contentView, cx,
                        cy + heightSelf, 0f, radius.toFloat())
                // Grows from radius 0 over 600 ms.
                circularReveal.setDuration(600L).start()
            }

        })
    }
}
