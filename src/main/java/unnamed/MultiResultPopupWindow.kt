/*
 * A popup that inflates wallet_help_pop and, when shown, fills three rows of hints from a stored
 * table of strings. Row 0 gives the left texts and row 1 the right texts. The table must be set
 * before showOnAnchor for the texts to change, and taps on the content go to
 * MultiResultPopupDismissClickListener.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

//多结果的弹窗。
class MultiResultPopupWindow(context: Context) : RelativePopupWindow(context) {
    /**
     * The outer index picks the side (0 left, 1 right) and the inner index picks the row; null
     * leaves the texts as inflated.
     */
    private var results  : List<List<String>> ?= null;
    init {
        LayoutInflater.from(context).inflate(R.layout.wallet_help_pop, null).also { contentView = it }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        contentView.setOnClickListener(MultiResultPopupDismissClickListener(this))
        // On API 21 and up, an animationStyle of 0 turns off the window's enter and exit
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animationStyle = 0
        }
    }

    /**
     * Both setters assign the same field that showOnAnchor reads.
     */
    fun setMultipleResult(result: List<List<String>>?){
        this.results = result;
    }
    fun setMultileResult(result: List<List<String>>?){
        this.results = result;
    }
    fun getMultileResult():List<List<String>>?{
        return this.results;
    }
    override fun showOnAnchor(anchor: View, xOff: Int, yOff: Int, hPos: Int, vPos: Int, fitInScreen: Boolean) {
        super.showOnAnchor(anchor, xOff, yOff, hPos, vPos, fitInScreen)
        // An empty outer list skips filling. A smaller table throws IndexOutOfBoundsException,
        // which is caught after the earlier texts are set; with three entries in row 0 and two in
        // row 1, five texts are set before rightHint3 fails.
        if (results != null && !results!!.isEmpty()) {
            try {
                contentView.findViewById<TextView>(R.id.hint1).text = results!![0][0];
                contentView.findViewById<TextView>(R.id.rightHint1).text = results!![1][0];
                contentView.findViewById<TextView>(R.id.hint2).text = results!![0][1];
                contentView.findViewById<TextView>(R.id.rightHint2).text = results!![1][1];
                contentView.findViewById<TextView>(R.id.hint3).text = results!![0][2];
                contentView.findViewById<TextView>(R.id.rightHint3).text = results!![1][2];
            } catch (e:Exception) {
                e.printStackTrace();
            }

        }
    }

}
