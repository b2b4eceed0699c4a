package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

/**
 * Points out the koi fish window the first time it appears; a tap anywhere closes it.
 */
class KoiFishPopup(context: Context) : RelativePopupWindow(context) {

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.koi_fish_room_windows, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView.setOnClickListener { dismiss() }
        animationStyle = 0
    }
}
