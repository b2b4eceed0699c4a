/*
 * Click handler on the test screen that builds a new-user graduation message with fixed reward
 * values and an empty picture URL, attaches it to the red-package dialog with setResult, then
 * shows the dialog.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.renranex.roar.entity.Message
import com.renranex.roar.ui.dialog.NewUserRedPackageDialog

internal class TestRewardClickListener(private val activity: TestActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val dg = NewUserRedPackageDialog(activity)
        val msg = Message.NewUserGraduateMsg()
        msg.setmData(Message.NewUserGraduateMsg.Data())
        val data = msg.getmData()
        data.setReward_amount(10)
        data.setReward_name("分贝")
        data.setEvent_name("收藏房间")
        data.setReward_pic_url("")
        dg.setResult(msg)
        dg.show()
    }
}
