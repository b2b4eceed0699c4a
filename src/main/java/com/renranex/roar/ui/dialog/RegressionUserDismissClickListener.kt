/*
 * A click listener tied to the one RegressionUserDialog passed in at construction, which stays
 * reachable through the public dialog property.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class RegressionUserDismissClickListener(val dialog: RegressionUserDialog): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        // Tracks the click, then closes the RegressionUserDialog.
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }

}
