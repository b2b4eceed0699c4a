/*
 * Displays one overlay TextView at a time inside a container the caller supplies, and removes it
 * after a countdown run by a main-thread Handler. showGameDialog first clears any earlier notice,
 * picks the text from the message type, adds the view and starts the tick runnable. The runnable
 * calls the TickListener each second and hides the view when the count reaches zero. All callers
 * share one lazily created instance, so a new notice from anywhere replaces the current one.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Shows the stage notices of the "who is the spy" game inside the game's container: one notice
 * at a time, for a few seconds, with a tick each second.
 */
class SpyGameDialog private constructor() {

    private val handler = Handler(Looper.getMainLooper())
    private var tickListener: TickListener? = null
    private var shownView: View? = null
    private var container: ViewGroup? = null
    private var secondsLeft = 0

    /**
     * The first run is posted at once and secondsLeft starts at 3, so onTick fires at 0, 1 and 2
     * seconds and the view is removed at 3 seconds.
     */
    private val tick = object : Runnable {
        override fun run() {
            if (secondsLeft <= 0) {
                hideDialog()
                return
            }
            tickListener?.onTick()
            secondsLeft--
            handler.postDelayed(this, 1000L)
        }
    }

    fun setOnTickListener(listener: TickListener?) {
        tickListener = listener
    }

    /** Replaces any notice shown before; a null container shows nothing. */
    fun showGameDialog(message: Any?, context: Context, container: ViewGroup?) {
        // Stops the earlier countdown before the new one starts, so the old runnable cannot keep
        // ticking and later remove the new view.
        hideDialog()
        if (container == null) return
        val view = TextView(context)
        view.text = describe(message)
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.WHITE)
        view.textSize = 16f
        view.setBackgroundColor(0x99000000.toInt())
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        container.addView(view, params)
        this.container = container
        shownView = view
        secondsLeft = SHOW_SECONDS
        handler.post(tick)
    }

    fun hideDialog() {
        handler.removeCallbacks(tick)
        shownView?.let { container?.removeView(it) }
        shownView = null
        container = null
    }

    private fun describe(message: Any?): String {
        // A message that is not a GameMessage, a null message, or a type outside 100 to 105 all
        // fall to the else text.
        return when ((message as? GameMessage)?.type) {
            100 -> "游戏开始"
            101 -> "新一轮开始"
            102 -> "轮到玩家发言"
            103 -> "开始投票"
            104 -> "有玩家出局"
            105 -> "平票PK发言"
            else -> "本轮无人出局"
        }
    }

    companion object {
        private const val SHOW_SECONDS = 3

        @JvmStatic
        val instance: SpyGameDialog by lazy { SpyGameDialog() }
    }
}
