/*
 * Receives the result of a room theme change made from a RoomTopicDialog. Each outcome shows a
 * toast after the superclass handling runs. On success it also closes the dialog and broadcasts a
 * manual room-info refresh through ObserverCenter.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils

import unnamed.RoarCallback

class RoomThemeCallback(private val dialog: RoomTopicDialog, private val roomId:Int, private val themeName:String, private val themeType:Int, private val themeValue:String) : RoarCallback<BaseResult>()
{
    override fun onFail(code:Int)
    {
        // The superclass handles the failure code first; the toast only reports that the change
        // failed.
        super.onFail(code)

        ToastUtils.showToast("修改房间主题失败")
    }

    override fun onSuccess(result:BaseResult)
    {
        super.onSuccess(result)

        ToastUtils.showToast("修改房间主题成功")
        // The dialog stays open on failure and closes only once the change succeeds.
        dialog.dismiss()
        // 通知外部刷新房间信息
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MANUAL_REFRESH_ROOM_INFO)
    }
}
