/*
 * Shows the wallet's more-options dialog on click after passing the click to VdsAgent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.WalletMoreDialog

internal class WalletDialogClickListener(private val activity: MyWalletActivity) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.apply {
            // The dialog is created on the first click and stored on the activity, so each later
            // click shows that same instance again.
            if (dialog == null) {
                dialog = WalletMoreDialog(activity)
            }
            dialog?.show()
        }
    }
}
