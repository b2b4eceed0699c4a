/*
 * Click handler for the birthday row: it reports the tap to the GrowingIO agent, then asks the
 * owning ModifyUserInfoActivity to open its birthday dialog.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class BirthdayClickListener(private val activity: ModifyUserInfoActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.showModifyBirthdayDialog()
    }
}
