/*
 * Runnable that ends a PK card's countdown: it sets waitTime to zero and shows refuse_tip with 0
 * on the tip view, whatever action the card holds.
 */
package unnamed

import android.widget.TextView
import com.draridex.hwpeiyuyin.R

internal class WaitTimeExpiredTask(private val card: PkInviteManager.PkCardState,
                                   private val tipView: TextView?,
                                   private val observer: PkInviteCountdownObserver) : Runnable {
    override fun run() {
        card.waitTime = 0
        if (card.data?.action == "pk.invite.create") {
            tipView?.text = (observer.manager.context?.getString(R.string.refuse_tip, 0))
        } else {
            tipView?.text = (observer.manager.context?.getString(R.string.refuse_tip, 0))
        }
    }
}
