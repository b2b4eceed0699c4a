/*
 * Posts the slot status to MainRoomViewModule.lotteryFlag only when status is true; a false or
 * null status posts nothing.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.SlotStatusResult
import com.renranex.roar.ui.dialog.LotteryDialog
import com.renranex.roar.utils.LogUtils

import unnamed.RoarCallback

/**
 * 获取抽奖状态，状态可用时通知界面
 */
class LotteryStatusCallback(private val viewModule:MainRoomViewModule) : RoarCallback<SlotStatusResult?>(){

    override fun onSuccess(result: SlotStatusResult?) {
        super.onSuccess(result)
        LogUtils.d("zfnlottery","status = ${result?.status},time = ${result?.time}")
        val myDebug = LotteryDialog.isDebug
        // When LotteryDialog.isDebug is set, the result is forced to status true and time 10, so
        // it is always posted unless the result itself is null.
        if(myDebug) {
            result?.status = true
            result?.time = 10
        }
        if (result?.status == true) viewModule.lotteryFlag.value = result
    }

}
