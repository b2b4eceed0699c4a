/*
 * Per-tick callback for CountdownController: on each tick it formats the remaining whole seconds
 * and writes a two-colour label into every registered view.
 */
package unnamed

import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.renranex.roar.utils.TimeUtils
import com.draridex.hwpeiyuyin.R

class CountdownLabelTimer internal constructor(private val owner: CountdownController, private val totalSeconds: Int, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        owner.viewList?.forEach { view ->
            view?.apply {
                // Integer division truncates, so 4999 ms left shows as 4 seconds.
                var timeStr = TimeUtils.formatSecond(millisUntilFinished.toInt() / 1000)
                // Short results are padded to mm:ss, so "45" becomes "00:45" and "5" becomes
                // "00:05"; longer strings pass through unchanged.
                if (timeStr.length == 2) {
                    timeStr = "00:$timeStr"
                } else if (timeStr.length == 1) {
                    timeStr = "00:0$timeStr"
                }
                val colorText = "剩:$timeStr"
                val spannableString = SpannableString(colorText)
                // The two-character prefix and the time after it get separate colours; each
                // non-null view must be a TextView or the cast below throws.
                spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_4a4a4a)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_ea5457)), 2, colorText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                (this as TextView).text = spannableString
            }
        }
    }

    override fun onFinish() {
    }
}
