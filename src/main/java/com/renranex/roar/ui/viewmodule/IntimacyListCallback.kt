/*
 * Forwards a successful relation-user list reply unchanged to
 * MyIntimacyDescViewModule.mIntimacyMutableLiveData; failures get only the base RoarCallback
 * handling.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.result.RelationUserItem
import unnamed.RoarCallback

class IntimacyListCallback(
    private val intimacyDescViewModel: MyIntimacyDescViewModule
) : RoarCallback<BaseListResult<RelationUserItem>>(){

    override fun onSuccess(result: BaseListResult<RelationUserItem>) {
        super.onSuccess(result)
        intimacyDescViewModel.mIntimacyMutableLiveData.value = result
    }

}
