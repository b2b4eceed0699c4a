/*
 * A full-width, wrap-height popup showing the layout_with_draw_tips layout; showOnAnchor hands
 * positioning to RelativePopupWindow.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

class DrawTipsPopupWindow(context: Context) : RelativePopupWindow(context) {
    private val context: Context = context
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_with_draw_tips, null)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable with a non-null background lets a touch outside
        // dismiss the window; ColorDrawable(0) keeps that background transparent.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
    }

    override fun showOnAnchor(anchor: View, xOff: Int, yOff: Int, hPos: Int, vPos: Int, fitInScreen: Boolean) {
        super.showOnAnchor(anchor, xOff, yOff, hPos, vPos, fitInScreen)
        if (Build.VERSION.SDK_INT >= 21) {
        }
    }

}
