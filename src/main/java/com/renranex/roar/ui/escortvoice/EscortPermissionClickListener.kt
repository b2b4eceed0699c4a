/*
 * Click handler for the permission dialog button. It asks the current foreground activity for the
 * float-window permission and closes the dialog right away, without waiting for the result.
 */
package com.renranex.roar.ui.escortvoice

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lzf.easyfloat.permission.PermissionUtils
import com.renranex.mvvmlibrary.base.AppManager

internal class EscortPermissionClickListener(val callback: EscortFloatManager.PermissionSuccessCallback, val sessionId: String?) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // The result arrives later in PermissionResultCallback, which reads callback and sessionId
        // back from this listener.
        PermissionUtils.requestPermission(AppManager.getAppManager().currentActivity(), PermissionResultCallback(this))
        EscortFloatManager.dlg?.dismiss()
        EscortFloatManager.dlg = null
    }
}
