/*
 * Gates wallet withdrawal on real-name verification. If user info exists but has no realNameInfo,
 * a confirm dialog asks the user to verify. VerifyIdClickListener receives both the dialog and
 * this listener to handle its button. Otherwise the fragment's goWithDrawH5 opens withdrawal
 * directly.
 */
package com.renranex.roar.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.UserHelper

class NewWalletRealNameClickListener(internal val fragment: NewWalletTrueLoveFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // A null user info does not show the dialog; it goes straight to goWithDrawH5.
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo()?.realNameInfo == null) {
            val confirmDialog = ConfirmDialog(fragment.context)
            with(confirmDialog) {
                setContentText("暂未实名认证")
                setViceContentText("因为法律法规要求，提现需要进行实名认证，以保证账号资金安全")
                // The dialog gets a single confirm button labelled for real-name verification, so
                // it offers no separate cancel.
                setOnlyConfrimButton("实名认证")
                setPositiveButtonClickListener(
                    VerifyIdClickListener(
                        confirmDialog,
                        this@NewWalletRealNameClickListener
                    )
                )
                show()
            }

        } else {
            fragment.goWithDrawH5()
        }
    }
}
