/*
 * Opens the mic-manager application dialog using the clicked view's context.
 */
package com.renranex.roar.utils

import android.view.View

internal object ApplyMicManagerClick : View.OnClickListener {

    override fun onClick(v: View) {
        LiveDialogHelper.showApplyMicManagerDialog(v.context)
    }
}
