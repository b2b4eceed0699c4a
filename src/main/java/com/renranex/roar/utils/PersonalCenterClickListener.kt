/*
 * Click handler that logs the G_PersonalCenter GrowingIO event and then notifies ObserverCenter
 * observers under the open-drawer issue key.
 */
package com.renranex.roar.utils

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

object PersonalCenterClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AbstractGrowingIO.getInstance().track("G_PersonalCenter")
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_DRAWER)
    }

}
