/*
 * Stateless singleton click handler. It reports the click to VdsAgent, broadcasts the
 * show-novice-task-detail issue through ObserverCenter with no payload, then tracks the room-task
 * analytics event in GrowingIO.
 */
package com.renranex.roar.widget

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.AnalyticsEvents

object NoviceTaskClickListener : View.OnClickListener{

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // Only notifies; showing the detail is left to whoever observes this key.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_NOVICE_TASK_DETAIL)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_RoomTask())
    }
}
