/*
 * Permission callback for the minimized call window: once permission is granted, it shows the
 * suspension float view for the owning runnable's user result.
 */
package com.renranex.roar.ui.escortvoice

class SuspensionPermissionCallback internal constructor(private val owner: SuspensionPermissionRunnable) : EscortFloatManager.PermissionSuccessCallback {
    override fun permissionSuccess() {
        EscortFloatManager.setSuspensionFloatView(owner.result)
    }
}
