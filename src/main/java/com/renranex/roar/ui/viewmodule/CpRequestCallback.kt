/*
 * Publishes the first item of a non-empty CP invite list to the room view model's cpInviteDlgFlag;
 * a null or empty items list leaves the flag unchanged.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.CpRequestListResult
import unnamed.RoarCallback

/*CP邀请*/
class CpRequestCallback(val roomViewModule: MainRoomViewModule):RoarCallback<CpRequestListResult>(){
    override fun onSuccess(result: CpRequestListResult) {
        super.onSuccess(result)
        result.items?.let {
            if (it.size>0){
                roomViewModule.cpInviteDlgFlag.value = it?.get(0)
            }
        }
    }
}
