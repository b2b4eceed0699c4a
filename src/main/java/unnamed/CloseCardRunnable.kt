/*
 * Finishes closing a PK invite card once its exit animation has run. It clears the card's state so
 * the card no longer counts as showing, removes it from the container, then signals the manager's
 * handler after 200ms.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.growingio.android.sdk.autoburry.VdsAgent

class CloseCardRunnable(
    private val owner: PkInviteManager,
    private val card: ViewGroup
) : Runnable {
    override fun run() {
        owner.stateMap[card]?.data = null
        owner.stateMap[card]?.isShow = false
        owner.stateMap[card]?.waitTime = 0
        card.visibility = View.GONE
        VdsAgent.onSetViewVisibility(card, View.GONE)
        owner.container.removeView(card)
        owner.handler.sendEmptyMessageDelayed(owner.msgWhat, 200)
    }
}
