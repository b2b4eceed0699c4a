/*
 * Opens the user's wallet page from the red packet dialog's context, which must be an Activity,
 * then closes the wallet prompt.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.view.View

import com.renranex.roar.utils.UserHelper

class OpenWalletClickListener(private val dialog: SendRedPacketDialog, private val walletSheet: ConfirmDialog) : View.OnClickListener{
    override fun onClick(view: View?) {
        UserHelper.showMyWalletPage(dialog.context as Activity)
        walletSheet.dismiss()
    }
}
