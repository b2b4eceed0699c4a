package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.FamilyInfoEntity
import unnamed.RoarCallback

class FamilySquareFamilyInfoCallback constructor(private val familyModule: FamilySquareUserListener)
    : RoarCallback<FamilyInfoEntity>() {
    override fun onSuccess(res: FamilyInfoEntity) {
        super.onSuccess(res)
        // myFamilyInfo is set before loadActiveList runs, so the load sees this family's info.
        familyModule.viewModule.myFamilyInfo = res
        familyModule.viewModule.loadActiveList()
    }
}
