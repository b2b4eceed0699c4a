/*
 * On click, reports the tap to VdsAgent and asks NewRegisterInformationPerfectionActivity to
 * request the permissions held in its permissions field.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class RegisterPermissionClickListener(private val activity: NewRegisterInformationPerfectionActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.requestPermission(activity.permissions)
    }
}
