/*
 * Builds a wrap-content help popup from a layout that closes on touches outside it or on its own
 * content. All setup happens in the constructor, so a caller only has to show it on an anchor.
 */
package unnamed

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

class HelpPopupWindow(context: Context) : RelativePopupWindow(context) {

    init {

        // inflate layout
        val view =
            LayoutInflater.from(context).inflate(R.layout.love_wall_help_pop, null)

        this.contentView = view
        // window manager layout parameters
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A background drawable, even a transparent one, is what lets PopupWindow react to outside
        // touches and the back key on older Android versions.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView.setOnClickListener(PopupDismissListener(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animationStyle = 0 // 自定义显示动画
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun circularReveal(anchor: View) {
        val contentView = getContentView()
        // Posting waits until the content view has been laid out before the reveal runnable runs.
        contentView.post(HelpPopupCircularRevealRunnable(contentView, anchor))
    }

    override fun showOnAnchor(
        anchor: View,
        vertPos: Int,
        horizPos: Int,
        x: Int,
        y: Int,
        fitInScreen: Boolean
    ) {
        // Nothing is added to the parent behaviour; anchor, positions, offsets and fitInScreen
        // pass through unchanged.
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen)
    }

}
