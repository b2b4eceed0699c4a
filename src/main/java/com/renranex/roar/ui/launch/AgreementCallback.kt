/*
 * Reacts to the user-agreement dialog. Accepting starts the permission request and stores true
 * under user_use_app_tips in SpHelper. Rejecting exits the app with a delay of zero.
 */
package com.renranex.roar.ui.launch

import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.dialog.UserAppTipsDialog
import unnamed.SpHelper

/**
 * 协议回调
 */
class AgreementCallback(private val activity: EntryActivity) : UserAppTipsDialog.AcceptListener {
    override fun onAccept() {
        activity.requestPermissionV2()
        SpHelper.edit().putBoolean("user_use_app_tips", true).apply()
    }

    override fun onReject() {
        RoarBaseApplication.exitInMillSeconds(0)
    }
}
