/*
 * Click handler for the send button of SendRedPacketDialog. It reads the count and total-coin
 * fields and checks both against the limits in the RedPacketInfoResult stored as the count field's
 * tag. It then takes the chosen time and receiver type from the dialog's adapters and calls
 * sendRedPacket. Any failed check shows a toast and returns without sending.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.entity.RedPacketInfoResult
import com.renranex.roar.utils.ToastUtils

/**
 * 红包发送点击监听器
 */
internal class RedPacketSendClickListener(private val dialog: SendRedPacketDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if(dialog.findViewById<EditText>(R.id.redPackageCount)?.text.toString().isEmpty() ||
                dialog.findViewById<EditText>(R.id.sndTotalCoins)?.text.toString().isEmpty()){
            ToastUtils.showToast("请输入红包个数或红包金额")
            return
        }
        val count = dialog.findViewById<EditText>(R.id.redPackageCount)?.text.toString().toInt()
        val total = dialog.findViewById<EditText>(R.id.sndTotalCoins)?.text.toString().toLong()
        val hintData = dialog.findViewById<EditText>(R.id.redPackageCount)?.tag as RedPacketInfoResult
        val minCoins = hintData.min_balance_limit
        val maxCoins = hintData.max_balance_limit
        // Bounds are inclusive: with limits 10 to 1000, totals of 10 and 1000 pass and 9 is
        // rejected.
        if(minCoins > total || maxCoins < total){
            ToastUtils.showToast("红包金额不在范围内")
            return
        }
        val minNum = hintData.min_cnt_limit
        val maxNum = hintData.max_cnt_limit
        // The count is checked only after the total has passed its own range check.
        if(minNum > count || maxNum < count){
            ToastUtils.showToast("红包个数不在范围内")
            return
        }
        // Falls back to 0 when no time is selected or the selection's obj is not an Int.
        val time = dialog.timeAdapter?.sel?.obj.let {
            if(it is Int){
                it
            }else{
                0
            }
        }
        // Without a selected ReceiveUserLimit, the receiver type defaults to ROOM_ALL_USER.
        val user : String = dialog.userAdapter?.sel?.obj.let {
            if(it is RedPacketInfoResult.ReceiveUserLimit){
                it.target_type
            }else{
                "ROOM_ALL_USER"
            }
        }
        dialog.sendRedPacket(total, count, time, user)
    }
}
