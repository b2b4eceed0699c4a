/*
 * Tip popup that shows the novice_vip_tips_popwindow layout. setArrowLocation lines its arrow up
 * with the anchor, and setData fills its text from a gift count. showAsDropDown logs an analytics
 * event and posts a NoviceVipDismissRunnable that closes it after 5 seconds. dismiss cancels that
 * runnable before closing. A tap on the content also dismisses it, and its dismiss listener
 * removes it from ObserverCenter.
 */
package unnamed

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
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

class NoviceVipTipsPopupWindow(context: Context):  RelativePopupWindow(context), DataObserver {

    init {

        contentView = LayoutInflater.from(context).inflate(R.layout.novice_vip_tips_popwindow, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Neither focusable nor outside-touchable, so touches elsewhere go to the window behind
        // and the tip stays until tapped, timed out or dismissed in code.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView.setOnClickListener(NoviceVipDismissListener(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animationStyle = 0
        }

        setOnDismissListener(NoviceVipDismissObserverRemover(this))
    }

    /**
     * 设置箭头位置
     */
    fun setArrowLocation(locations: IntArray, anchorWidth: Int) {
        // Any other length returns without moving the arrow.
        if (locations.size != 2) return
        //locations是一个数组长度2，locations[0]代表的是x，locations[1]代表的是y
        val layoutParams = (contentView.findViewById(com.renranex.roar.R.id.ivArrow) as ImageView).layoutParams as? LinearLayout.LayoutParams
        // The start margin is x plus a third of the anchor width, so x 120 and width 90 give 150;
        // the y value is not used.
        layoutParams?.setMarginStart(locations[0] + anchorWidth / 3)
        (contentView.findViewById(com.renranex.roar.R.id.ivArrow) as ImageView).layoutParams = layoutParams
    }

    private var giftCount: Int? = null

    fun setData(giftCount: Int?) {
        this.giftCount = giftCount
        (contentView?.findViewById<View>(R.id.tips) as? TextView)?.text = contentView?.resources?.getString(R.string.snd_gift_count_tips_2, giftCount)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        VdsAgent.showAsDropDown(this, anchor, xoff, yoff)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.d_UnlockNewVIPCardRightTips)
        // Cancels a timer left from an earlier show, so only the newest five-second timer can
        // dismiss the tip.
        dismissRunnable?.let { contentView.removeCallbacks(it) }
        val runnable = NoviceVipDismissRunnable(this)
        dismissRunnable = runnable
        contentView.postDelayed(runnable, 5 * 1000L)
    }

    private var dismissRunnable: Runnable? = null

    override fun dismiss() {
        // Removing the pending runnable keeps an old timer from calling dismiss again after a
        // manual close.
        dismissRunnable?.let { contentView?.removeCallbacks(it) }
        dismissRunnable = null
        super.dismiss()
    }

    override fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    override fun onDataChanged(key: IssueKey?, data: Any?) {
    }

}
