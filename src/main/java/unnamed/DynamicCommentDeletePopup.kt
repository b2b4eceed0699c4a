/*
 * Shows a wrap-content popup inflated from a layout, which a touch outside it closes and whose
 * content view hands clicks to a listener that receives the popup. All setup runs in the
 * initializer, so the window is configured before showOnAnchor places it through the parent class.
 * Focusable and outside-touchable together let the popup take key input and still react to taps
 * elsewhere.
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

class DynamicCommentDeletePopup(context: Context) : RelativePopupWindow(context) {
    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.dynamic_comment_delete_windows, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // On older platforms PopupWindow reacts to outside touches only when it has a background,
        // and a transparent one keeps it invisible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView.setOnClickListener(NotifyDismissClickListener(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An animation style of zero turns off the window's enter and exit animation.
            animationStyle = 0
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun circularReveal(anchorView: View) {
        val rootView = contentView
        rootView.post(CircularRevealTask(rootView, anchorView))
    }

    override fun showOnAnchor(
        anchorView: View,
        vertPos: Int,
        horizPos: Int,
        x: Int,
        y: Int,
        fitInScreen: Boolean
    ) {
        super.showOnAnchor(anchorView, vertPos, horizPos, x, y, fitInScreen)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }
}
