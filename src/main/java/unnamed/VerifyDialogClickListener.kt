/*
 * Positive-button handler for the real-name dialog: it opens VerifyIDWithNoActivity from the
 * tracked current activity, with INTENT_FROM_MAIN set to false, then dismisses the dialog.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.VerifyIDWithNoActivity
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class VerifyDialogClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        val activityTracker: ActivityTracker = ActivityTracker.instance()
        val currentActivity = activityTracker.currentActivity
        // With no tracked activity nothing is started, but the dialog is still dismissed below.
        if (currentActivity != null) {
            val intent =
                Intent(dialog.context, VerifyIDWithNoActivity::class.java)
            intent.putExtra(VerifyIDWithNoActivity.INTENT_FROM_MAIN, false)
            currentActivity.startActivity(intent)
        }
        dialog.dismiss()
    }

}
