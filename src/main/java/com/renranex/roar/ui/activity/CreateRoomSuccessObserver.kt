/*
 * Reacts to a successful room creation by notifying ObserverCenter under the follow-room-list
 * cache key. It then shows a one-button ConfirmDialog.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class CreateRoomSuccessObserver(internal val host: GotoNextClickListener):Observer<Boolean?> {
    override fun onChanged(success: Boolean?) {
        if (success == true) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FOLLOW_ROOM_LIST_CHACHE);

            (ConfirmDialog(host.activity).apply {
                setContentText("恭喜你已经拥有自己的房间啦~")
                setViceContentText("点击关注页面的我的房间可以开启房间")
                setOnlyConfrimButton("我知道了")
                // The dialog ignores back presses and outside taps, so this button is its only way
                // out; its listener gets the dialog and this observer, and through it
                // host.activity.
                setPositiveButtonClickListener(DismissAndFinishClickListener(this,this@CreateRoomSuccessObserver))
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }).show()

        }
    }
}
