/*
 * Click handler for the account-exists dialog. It closes the dialog and sets accountExiste to 1,
 * and it records an analytics event only when the dialog type is the mobile-exists type.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

class ExistsDialogClickListener(private val owner: AccountExistedDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.dismiss()
        owner.accountExiste.value = 1
        if (owner.dlgType == AccountExistedDialog.MOBILE_EXIST_DLG_TYPE) {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_ExistsPop_Other)
        }
    }
}
