/*
 * Shows a transparent, focusable popup that displays a notice text and points an arrow at its
 * anchor. Callers set the text with setData and the arrow offset with setArrowLocation. Tapping
 * anywhere on the content closes the popup through NoticeDismissListener. As in the other popups,
 * the window animation is turned off on Lollipop and later.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renranex.roar.ui.jchat.DipUtils
import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

/**
 * 通知弹窗
 */
public class NoticePopup(context: Context) : RelativePopupWindow(context) {
    private var noticeText: String? = null
    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.audio_room_notice, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Any tap on the notice body closes it.
        contentView.setOnClickListener(NoticeDismissListener(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 disables the window's enter and exit animations.
            animationStyle = 0
        }
    }


    /**
     * Circular Reveal动画
     * @param v
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun circularReveal(v: View) {
        val contentView = contentView
        contentView.post(CircularRevealRunnable(contentView, v))

    }

    /**
     * 设置小箭头偏移量
     */
    public fun setArrowLocation(locations: IntArray, width: Int) {
        if (locations.size == 2) {
            // Centers the arrow on the anchor, then shifts it left by 14dp converted to pixels.
            // Example: x 100 and width 80 give 140 minus that pixel amount.
            val cx = locations[0] + width / 2 - DipUtils.dip2px(14f)
            val arrowParams = contentView.findViewById<ImageView>(com.renranex.roar.R.id.ivArrow).layoutParams as? LinearLayout.LayoutParams
            arrowParams?.marginStart = cx
            // Reassigning the params makes the arrow pick up the new start margin.
            contentView.findViewById<ImageView>(com.renranex.roar.R.id.ivArrow).layoutParams = arrowParams
        }
    }

    public fun setData(notice: String) {
        this.noticeText = notice
        // The cast throws ClassCastException if notice_content is not a TextView.
        val view = contentView.findViewById<View>(R.id.notice_content) as TextView
        view.text = notice
    }

    override fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }

    }
}
