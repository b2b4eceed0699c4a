/*
 * Popup anchored to a view that shows the gift_num_pop layout at its content size. It takes focus
 * and closes on an outside touch, or on a tap on its content through GiftPopupDismissListener.
 * Both showOnAnchor overloads position it through the base class, then call initView.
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

class GiftNumPopupWindow(context: Context) : RelativePopupWindow(context) {

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.gift_num_pop, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView.setOnClickListener(GiftPopupDismissListener(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A style of 0 turns off the show and hide animation, where -1 would keep the default.
            animationStyle = 0
        }
    }

    override fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, fitInScreen: Boolean) {
        super.showOnAnchor(anchor, vertPos, horizPos, fitInScreen)
        initView()
    }

    override fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen)
        initView()
    }

    fun initView() {

    }


}
