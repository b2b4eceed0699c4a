/*
 * On code 0, publishes the deleted id through deleteStatus. A null result or any other code does
 * nothing.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class DeleteStatusCallback(val viewModule: CustomChatUpViewModule,val deletedId:String):RoarCallback<BaseResult>(){
    override fun onSuccess(t: BaseResult?) {
        super.onSuccess(t)
        if(t?.code==0){
            viewModule.deleteStatus.value = deletedId
        }
    }
}
