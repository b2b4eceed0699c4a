/*
 * Broadcasts the gift-panel page-select issue key with the value 3 through the shared observer
 * center whenever it runs.
 */
package unnamed

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal object GiftPanelPageNotifier : Runnable {
    override fun run() {
        ObserverCenter.getInstance().notifyDataChanged(
            IssueKey.ISSUE_KEY_GIFT_PANEL_SELECT_PAGE,
            3L
        )
    }
}
