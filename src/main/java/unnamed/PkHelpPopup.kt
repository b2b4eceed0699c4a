/*
 * Full-width, wrap-height popup that shows a help text from an inflated layout. setContent writes
 * the given string into its mContentTv text view, and callers position the popup through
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
import android.widget.TextView
import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

class PkHelpPopup(private val context: Context) : RelativePopupWindow(context) {
    private var message = ""

    init {
        // The layout is inflated without a parent, so its root size is not applied; width and
        // height are set explicitly below.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_room_pk_help_dlg, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // Being focusable and outside-touchable lets a touch outside the popup dismiss it, and the
        // transparent background keeps only the inflated layout visible.
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setContent(msg: String) {
        this.message = msg
        contentView.findViewById<View>(R.id.mContentTv).apply {
            (this as TextView).text = msg
        }
    }

    fun setFinishLevel(hours:Int,minus:Int){

    }

    override fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        }
    }
}
