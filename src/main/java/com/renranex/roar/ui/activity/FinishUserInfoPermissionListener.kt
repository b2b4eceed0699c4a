/*
 * On click, reports the tap to VdsAgent and asks FinishUserInfoActivity to request the camera
 * permissions it holds in cameraPermissions.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class FinishUserInfoPermissionListener(private val activity: FinishUserInfoActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.requestPermission(activity.cameraPermissions)
    }
}
