/*
 * Shows the returning-user dialog on whichever activity is current when the task runs.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.result.RegressionUserResult
import com.renranex.roar.ui.dialog.RegressionUserDialog
import unnamed.ActivityTracker

class ShowRegressionDialogTask(private val result: RegressionUserResult) : Runnable {
    override fun run() {
        // If there is no current activity, nothing is shown.
        ActivityTracker.instance().currentActivity?.let {
            RegressionUserDialog(it).apply {
                // The result is assigned before show is called.
                this.result = this@ShowRegressionDialogTask.result
            }.show()
        }
    }
}
