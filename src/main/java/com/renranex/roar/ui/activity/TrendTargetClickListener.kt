/*
 * Click handler for a trend's more button. It opens DynamicMoreDialog for the trend's author and
 * trend id, and the dialog's callback tells observers of user publish changes and then closes the
 * detail screen.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.dialog.DynamicMoreDialog

internal class TrendTargetClickListener(private val activity: TrendDetailActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Nothing happens if the trend data has not loaded yet.
        activity.viewModel.trendDataResult?.apply {
            val userId = userId
            val dialog = DynamicMoreDialog(activity)
            dialog.setTarget(userId,activity.viewModel.trendId) {
                // Observers registered for ISSUE_USER_PUBLISH_SUCCESS refresh their lists before
                // this screen finishes.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_PUBLISH_SUCCESS)
                activity.finish()
            }
            dialog.show()
        }
    }
}
