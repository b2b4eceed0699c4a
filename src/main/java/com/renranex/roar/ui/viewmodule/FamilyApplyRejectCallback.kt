/*
 * Sets familyApplyListViewModule.rejectSuccess to true once a reject request succeeds; failure
 * handling stays with RoarCallback.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class FamilyApplyRejectCallback(private val familyApplyListViewModule: FamilyApplyListViewModule) :
    RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        familyApplyListViewModule.rejectSuccess.value = true
    }
}
