/*
 * Click handler that opens NewWalletDetailsActivity with its tab extra set to 2, started from the
 * dialog's context, and then dismisses the wallet dialog.
 */
package com.renranex.roar.ui.dialog

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.NewWalletDetailsActivity

internal class WalletDetailsClickListener(private val dialog: WalletMoreDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val context = dialog.context
        val intent = Intent(dialog.context, NewWalletDetailsActivity::class.java)
        intent.putExtra(NewWalletDetailsActivity.tab,2)
        context.startActivity(intent)
        // Dismissal follows the start call, so the dialog closes as the details screen opens.
        dialog.dismiss()
    }

}
