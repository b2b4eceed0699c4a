/*
 * Permission callback for an incoming escort call: once permission is granted, it shows the answer
 * float view for the owning runnable's call.
 */
package com.renranex.roar.ui.escortvoice

class AnswerPermissionCallback internal constructor(private val owner: EscortCallRunnable) : EscortFloatManager.PermissionSuccessCallback {
    override fun permissionSuccess() {
        EscortFloatManager.setAnswerFloatView(owner.call)
    }
}
