/*
 * Runnable that broadcasts a gift-panel page selection to ObserverCenter observers, passing the
 * long held in the given OpenGiftPanelTask's longRef.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class GiftPanelSelectTask(
    private val holder: OpenGiftPanelTask,
) : Runnable {
    override fun run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GIFT_PANEL_SELECT_PAGE, holder.longRef.element)
    }
}
