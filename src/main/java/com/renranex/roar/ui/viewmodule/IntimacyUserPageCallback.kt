/*
 * Posts a successful relation-user page unchanged to mUserPageMutableLiveData of
 * MyIntimacyDescViewModule, after the base RoarCallback handling.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.result.RelationUserItem
import unnamed.RoarCallback

class IntimacyUserPageCallback(
    private val intimacyDescViewModule: MyIntimacyDescViewModule
) : RoarCallback<BaseListResult<RelationUserItem>>(){

    override fun onSuccess(result: BaseListResult<RelationUserItem>) {
        super.onSuccess(result)
        intimacyDescViewModule.mUserPageMutableLiveData.value = result
    }

}
