/*
 * Small non-focusable popup that shows a special gift's picture and countdown. The constructor
 * inflates the layout and caches its three views; setGifData then fills them and attaches a click
 * listener that opens the gift panel on that gift. A countdown of zero or less dismisses the popup
 * instead of showing a time. Callers place it through showOnAnchor, which only forwards to
 * RelativePopupWindow.
 */
package unnamed

import android.annotation.TargetApi
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.renranex.roar.result.RoomPollResult
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

class GiftPopupWindow : RelativePopupWindow {

    /**
     * These views are looked up once in the constructor; the safe calls below let a missing view
     * be skipped rather than throw.
     */
    var layout: RelativeLayout? = null
    var tvtime: TextView? = null
    var img: ImageView? = null
    var gifdata : RoomPollResult.GiftSpecialData? =null
    constructor(context: Context):super(context) {
        val view = LayoutInflater.from(context).inflate(R.layout.koi_fish_room_windows,null)
        this.contentView = view
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        this.setFocusable(false)
        this.setOutsideTouchable(false)
        // The popup is neither focusable nor outside-touchable, so touches outside it reach the
        // window below, and the background drawable is fully transparent.
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        this.setInputMethodMode(INPUT_METHOD_NEEDED)
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // On Lollipop and above, an animation style of 0 makes the popup appear and disappear with
        // no window transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.animationStyle = 0
        }
        tvtime = contentView.findViewById(R.id.tv_koi_fish_time)
        img = contentView.findViewById(R.id.head_pic)
        layout = contentView.findViewById(R.id.koi_fish_window_layout)
    }


    /**
     * Defers RevealAnimRunnable by posting it to the content view's message queue instead of
     * running it at once; the annotation limits it to Lollipop, where the circular reveal API
     * first exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun circularReveal(targetView: View) {
        contentView.post(RevealAnimRunnable(contentView, targetView))
    }

    fun setGifData(gifData: RoomPollResult.GiftSpecialData){
        this.gifdata = gifData
        layout?.setOnClickListener(GiftSpecialClickListener(gifData))
        // The picture is requested at 42 by 42 dp, converted to pixels, with
        // R.drawable.icon_gift_default passed as the default image.
        ImageRequestUtils.requestImage(img, gifData.giftPic,
            ScreenUtil.dp2px(42), ScreenUtil.dp2px(42), R.drawable.icon_gift_default)
        // For example, countdownSecond = 75 is formatted by TimeUtils.formatSecondV4 into tvtime;
        // 0 or a negative value dismisses the popup and leaves tvtime unchanged.
        if(gifData.countdownSecond>0){
            tvtime?.text = TimeUtils.formatSecondV4(gifData.countdownSecond)
        }else{
            dismiss()
        }
    }

    override fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen)
    }
}
