/*
 * Singleton listener that holds no state. Every click posts ISSUE_KEY_SHOW_LOTTERY_DLG through
 * ObserverCenter with no payload, so one instance can serve several views.
 */
package com.renranex.roar.widget

import android.view.View

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal object LotteryDialogClickListener:View.OnClickListener {

    override fun onClick(v: View?) {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_LOTTERY_DLG)
    }
}
