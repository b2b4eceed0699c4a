/*
 * Asks, through ObserverCenter, for the photo picker to open when the add tile is tapped.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

class PublishPhotoAddClickListener(private val adapter: PublishPhotoListAdapter) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Only fires at 9 or fewer items; e.g. 10 items means nothing happens.
        if (adapter.itemCount <= 9) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_TAKE_OPEN_PHOTOS)
        }
    }

}
