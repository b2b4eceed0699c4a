/*
 * Confirm action of the unbind dialog on the change-mobile screen. It asks the view model to
 * unbind QQ for the phone number, using the unbind_qq SMS type.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.CommandDialog
import com.renranex.roar.ui.viewmodule.BindPhoneViewModel

internal class UnbindQqClickListener(private val activity: ChangeMobileActivity, private val phone:String, private val dialog: CommandDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.viewModel.unBind(phone, BindPhoneViewModel.SmsType.unbind_qq)
        // The dialog is dismissed right after the request is issued; the result is not checked
        // here.
        dialog.dismiss()
    }
}
