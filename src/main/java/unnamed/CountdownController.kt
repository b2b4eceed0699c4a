/*
 * Starts a countdown of remainTime seconds that ticks once a second as soon as it is built.
 * CountdownLabelTimer relabels the registered views on each tick until release cancels the timer.
 */
package unnamed

import android.os.CountDownTimer
import android.view.View

class CountdownController(val remainTime: Int) {
    private var timer: CountDownTimer? = null

    internal var viewList: MutableList<View?>? = mutableListOf()

    init {
        timer = CountdownLabelTimer(this, remainTime, remainTime * 1000L, 1000)
        timer?.start()
    }

    fun release() {
        timer?.cancel()
        timer = null
    }

    fun setView(view: View) {
        if (viewList?.contains(view) == false) viewList?.add(view)
    }
}
