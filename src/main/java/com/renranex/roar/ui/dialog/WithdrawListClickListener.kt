/*
 * Click listener for WalletMoreDialog. It opens WithDrawListActivity from the dialog's mContext
 * and then dismisses the dialog.
 */
package com.renranex.roar.ui.dialog

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.WithDrawListActivity

internal class WithdrawListClickListener(private val `$dialog`: WalletMoreDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // The activity is started before the dialog is dismissed.
        `$dialog`.mContext.startActivity(Intent(`$dialog`.mContext, WithDrawListActivity::class.java))
        `$dialog`.dismiss()
    }
}
