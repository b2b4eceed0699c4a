/*
 * Handles the confirm button of the unbind dialog for a linked WeChat account.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.CommandDialog
import com.renranex.roar.ui.viewmodule.BindPhoneViewModel

class UnbindWeChatClickListener constructor(
        private val activity: ChangeMobileActivity,
        private val weixinId: String,
        private val dialog: CommandDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this,v)
        // Asks the view model to unbind weixinId using the unbind_wei_xin SMS type. The dialog is
        // then dismissed straight away, whatever the outcome of the request.
        activity.viewModel.unBind(weixinId, BindPhoneViewModel.SmsType.unbind_wei_xin)
        dialog.dismiss()
    }

}
