/*
 * Sets kickOutSuccess to true when removing a family member succeeds; no handler here sets it to
 * false.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

/**
 * 踢出家族成员
 */
class KickOutMemberCallback(val familyMemberModule: FamilyMemberListViewModule) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        familyMemberModule.kickOutSuccess.value = true
    }
}
