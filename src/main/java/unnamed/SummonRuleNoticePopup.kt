/*
 * A transparent popup that shows a notice text, with an arrow that can be moved to point at an
 * anchor view. The caller sets the text with setData, places the arrow with setArrowLocation and
 * shows the popup through showOnAnchor, which only passes its arguments on to the parent.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renranex.roar.ui.jchat.DipUtils
import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

class SummonRuleNoticePopup(
    context: Context
) : RelativePopupWindow(context) {

    private var notice: String? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.summon_rule_notice,null)

        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable, with a background drawable set below, lets a
        // touch outside the popup close it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        // A click on the content is handed to SummonRuleNoticeDismissListener along with this
        // popup.
        contentView.setOnClickListener((SummonRuleNoticeDismissListener(this)))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An animation style of 0 turns off the window's enter and exit animations.
            animationStyle = 0
        }
    }

    fun setArrowLocation(locations: IntArray, anchorWidth: Int) {
        // The method only acts on a two-element array and reads index 0 as the anchor's x
        // position.
        if (locations.size == 2) {
            val arrow = (contentView.findViewById<View>(com.renranex.roar.R.id.ivArrow) as ImageView).layoutParams
            val layoutParams = arrow as? LinearLayout.LayoutParams
            // Centres the arrow on the anchor: x 100, width 40 and a dip2px result of 28 give a
            // start margin of 100 + 20 - 28 = 92.
            layoutParams?.marginStart = locations[0] + anchorWidth / 2 - DipUtils.dip2px(14f)
            (contentView.findViewById<View>(com.renranex.roar.R.id.ivArrow) as ImageView).layoutParams = layoutParams
        }
    }

    fun setData(notice: String) {
        // The text is kept in a field as well as placed in the notice TextView.
        this.notice = notice
        val noticeContent = contentView.findViewById<TextView>(R.id.notice_content)
        noticeContent.text = notice
    }

    override fun showOnAnchor(anchor: View, xOffset: Int, yOffset: Int, gravity: Int, anchorGravity: Int,fitInScreen: Boolean) {
        super.showOnAnchor(anchor, xOffset, yOffset, gravity, anchorGravity,fitInScreen)
    }
}
