/*
 * Sets applySuccess to true on the family homepage module when the apply request succeeds. The
 * BaseResult body itself is not read.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult

import unnamed.RoarCallback

class FamilyApplyCallback constructor(private val familyHomepageModule: FamilyHomepageViewModule) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        familyHomepageModule.applySuccess.value = true
    }
}
