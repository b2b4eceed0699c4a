/*
 * On success, sets datasResetCallLiveData to true on SummonMsgListViewModule; the returned
 * UserCallInfoBean is not read.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.UserCallInfoBean

import unnamed.RoarCallback

class ResetCallCallback(private val viewModule:SummonMsgListViewModule) : RoarCallback<UserCallInfoBean>(){
    override fun onSuccess(result: UserCallInfoBean) {
        super.onSuccess(result)
        viewModule.datasResetCallLiveData.value = true
    }

}
