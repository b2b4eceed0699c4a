/*
 * Runnable for one countdown tick that lowers the card's waitTime by one and shows it through
 * refuse_tip.
 */
package unnamed

import android.widget.TextView
import com.draridex.hwpeiyuyin.R

internal class WaitTimeRefreshTask(private val card: PkInviteManager.PkCardState,
                                   private val tipView: TextView?,
                                   private val observer: PkInviteCountdownObserver) : Runnable {
    override fun run() {
        // Decrementing first makes the tip show the wait left after this tick, so a card at 10
        // shows 9.
        card.waitTime--
        if (card.data?.action == "pk.invite.create") {
            tipView?.text = (observer.manager.context?.getString(R.string.refuse_tip, card.waitTime))
        } else {
            tipView?.text = (observer.manager.context?.getString(R.string.refuse_tip, card.waitTime))
        }
    }
}
