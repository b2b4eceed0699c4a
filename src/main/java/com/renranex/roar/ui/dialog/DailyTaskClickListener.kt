/*
 * Click handler that publishes the task's id under the daily-task dialog issue key through
 * ObserverCenter, then closes the owning dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.CPTaskDetailResult

internal class DailyTaskClickListener(private val dialog: CpTaskDetailCallback, private val task: CPTaskDetailResult) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)

        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_IM_CP_SHOW_DAILY_TASK_DLG, task.id)
        // Closes the dialog through the callback's host reference, only after the notification
        // above has been sent.
        dialog.host.dismiss()
    }

}
