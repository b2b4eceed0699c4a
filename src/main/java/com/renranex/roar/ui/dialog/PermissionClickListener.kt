/*
 * On click, checks through EasyPermissions whether the owning CommonWordsDialog already holds all
 * of its permissions. If it does, the dialog's onPermissionSuccess runs; otherwise the dialog is
 * asked to request them.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.VoicePlayerManager
import pub.devrel.easypermissions.EasyPermissions

internal class PermissionClickListener(private val owner: CommonWordsDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        if (EasyPermissions.hasPermissions(owner.context, *owner.permissions)) {
            // Already have permission, do the thing
            owner.onPermissionSuccess()
        } else {
            // Do not have permissions, request them now
            owner.requestPermission(owner.permissions)
        }
        // Voice playback is stopped in both branches, after the permission step.
        VoicePlayerManager.getInstance().stop()
    }
}
