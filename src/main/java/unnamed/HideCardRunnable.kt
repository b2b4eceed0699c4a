/*
 * Finishes closing a card after its slide-out: clears its state so MenuHandler treats it as free,
 * then hides it and detaches it from the container.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.growingio.android.sdk.autoburry.VdsAgent

internal class HideCardRunnable(
    private val owner: InteractiveMenuNotifier,
    private val card: ViewGroup,
) : Runnable {
    override fun run() {
        owner.stateMap[card]?.run { alert = null }
        owner.stateMap[card]?.run { isShow = false }
        owner.stateMap[card]?.run { waitTime = 0 }
        card.visibility = View.GONE
        VdsAgent.onSetViewVisibility(card, View.GONE)
        owner.container.removeView(card)
        // Polls the pending queue 200 ms later so a waiting notification can take the freed card.
        owner.handler.sendEmptyMessageDelayed(owner.msgPollQueue, 200)
    }
}
