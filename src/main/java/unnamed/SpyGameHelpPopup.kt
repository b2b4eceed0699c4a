/*
 * Full-width, wrap-height popup showing the fixed help layout for the spy game. It has no setters,
 * so its content is whatever the inflated layout holds, and callers position it through
 * showOnAnchor.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

class SpyGameHelpPopup(private val context: Context) : RelativePopupWindow(context) {

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_spy_game_help_dlg, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable means a touch outside closes the popup, and the
        // transparent background leaves only the layout visible.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        }
    }
}
