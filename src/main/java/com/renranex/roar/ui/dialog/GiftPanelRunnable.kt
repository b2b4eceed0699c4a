/*
 * Task meant to run later: it posts ISSUE_KEY_GIFT_PANEL_SELECT_PAGE with value 3L through
 * ObserverCenter, unless the activity is null or finishing.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class GiftPanelRunnable(
    internal val activity: Activity?,
) : Runnable {

    override fun run() {
        if (activity != null && !activity.isFinishing) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GIFT_PANEL_SELECT_PAGE, 3L)
        }
    }
}
