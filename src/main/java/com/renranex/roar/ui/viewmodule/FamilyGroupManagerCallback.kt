/*
 * Splits a successful FamilyGroupManagerList into its items and its total. It sets datas first and
 * then totalLiveData on the group manager module.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.FamilyGroupManagerList

import unnamed.RoarCallback

class FamilyGroupManagerCallback constructor(private val familyGroupManagerModule: FamilyGroupManagerViewModule) : RoarCallback<FamilyGroupManagerList>() {

    override fun onSuccess(result: FamilyGroupManagerList) {
        super.onSuccess(result)
        familyGroupManagerModule.datas.value = result.items
        familyGroupManagerModule.totalLiveData.value = result.total
    }
}
