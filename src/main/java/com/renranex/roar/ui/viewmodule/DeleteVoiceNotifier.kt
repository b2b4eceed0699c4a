/*
 * When a user-info request succeeds, broadcasts ISSUE_KEY_DELETE_VOICE_SUCCESS through
 * ObserverCenter so every registered observer can react.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.UserHelper

internal class DeleteVoiceNotifier : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_KEY_DELETE_VOICE_SUCCESS)
    }
}
