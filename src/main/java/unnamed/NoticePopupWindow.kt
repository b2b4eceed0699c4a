/*
 * A popup that inflates data_card_tips_dlg, shows a title and notice text set through setData, and
 * passes taps on its content to NoticeWindowDismissListener. setData writes straight into the
 * content view, so it can be called before or after showing. circularReveal queues a
 * NoticeWindowCircularRevealRunnable on the content view's message queue instead of running it at
 * once.
 */
package unnamed

import android.annotation.TargetApi
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

//通知弹窗。
class NoticePopupWindow(context: Context) : RelativePopupWindow(context) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.data_card_tips_dlg, null)
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        view.setOnClickListener(NoticeWindowDismissListener(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animationStyle = 0
        }
    }

    /**
     * Holds the last notice text; only setData assigns it.
     */
    private var notice: String? = null

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun circularReveal(anchor: View) {
        contentView.post(NoticeWindowCircularRevealRunnable(contentView, anchor))
    }
    fun setData(title:String, notice:String){
        this.notice = notice;
        contentView.findViewById<TextView>(R.id.notice_content).text = notice
        // The title view is looked up with an id from RongCloud imlib's R class, so the inflated
        // layout must contain a view with that id, or findViewById returns null and this
        // assignment throws.
        contentView.findViewById<TextView>(io.rong.imlib.R.id.title).text = title
    }

    override fun showOnAnchor(
        anchor: View,
        xOff: Int,
        yOff: Int,
        hPos: Int,
        vPos: Int,
        fitInScreen: Boolean
    ) {
        super.showOnAnchor(anchor, xOff, yOff, hPos, vPos, fitInScreen)
        if (Build.VERSION.SDK_INT >= 21) {
        }
    }
}
