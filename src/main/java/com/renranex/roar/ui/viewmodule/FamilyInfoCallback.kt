/*
 * Places the FamilyInfoEntity from a successful request into the family homepage module's
 * familyInfo as it is.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.FamilyInfoEntity

import unnamed.RoarCallback

class FamilyInfoCallback constructor(private val familyHomepageModule: FamilyHomepageViewModule) : RoarCallback<FamilyInfoEntity>() {

    override fun onSuccess(result: FamilyInfoEntity) {
        super.onSuccess(result)
        familyHomepageModule.familyInfo.value = result
    }
}
