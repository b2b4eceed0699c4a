/*
 * Handles a click on the account-exists dialog. It closes the dialog, then writes an outcome code
 * into the dialog's accountExiste holder. The code is 2 for the mobile-exists type, which is also
 * sent as an analytics event, and 3 for any other type.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.AnalyticsEvents

internal class AccountExistClickListener(private val dialog: AccountExistedDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        if (dialog.dlgType == AccountExistedDialog.MOBILE_EXIST_DLG_TYPE) {
            dialog.accountExiste.value = 2
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_ExistsPop_Bind)
        } else {
            dialog.accountExiste.value = 3
        }
    }
}
