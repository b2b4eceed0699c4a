/*
 * Shows the auto sign-in dialog on whichever activity is current when the task runs.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.result.SignInfoResultV2
import com.renranex.roar.ui.dialog.AutoSignDialog
import unnamed.ActivityTracker

class ShowSignInDialogTask(private val result: SignInfoResultV2) : Runnable {
    override fun run() {
        // If there is no current activity, nothing is shown.
        ActivityTracker.instance().currentActivity?.let {
            AutoSignDialog(it).apply {
                // The result is passed in before show is called.
                setResult(this@ShowSignInDialogTask.result)
            }.show()
        }
    }
}
