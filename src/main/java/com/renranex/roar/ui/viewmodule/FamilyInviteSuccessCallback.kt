/*
 * Sets the module's inviteSuccess flag to true when onSuccess is called; failures leave the flag
 * untouched.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

internal class FamilyInviteSuccessCallback(private val module: FamilyInviteFriendViewModule): RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        module.inviteSuccess.value = true
    }

}
