/*
 * On a true result, notifies ObserverCenter subscribers under the follow-room cache key, then
 * either shows a one-button confirm dialog or finishes the verify activity. A false result does
 * nothing.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.dialog.ConfirmDialog

class FollowRoomCreatedObserver(val activity: VerifyIDWithNoActivity): Observer<Boolean> { // 关注页面房间数据变化通知
    override fun onChanged(it: Boolean) {
        if (it) { //成功
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FOLLOW_ROOM_LIST_CHACHE)
            // Only when the screen was opened from the main page does the user see the dialog;
            // otherwise the activity closes at once.
            if (activity.fromMain) {
                val dialog = ConfirmDialog(activity)
                dialog.setContentText("恭喜你已经拥有自己的房间啦~")
                dialog.setViceContentText( "点击关注页面的我的房间可以开启房间")
                dialog.setOnlyConfrimButton("我知道了")
                dialog.setPositiveButtonClickListener(CloseVerifyClickListener(dialog, this))
                // Cancelling by an outside touch or by back is blocked, so the dialog's single
                // button, handled by CloseVerifyClickListener, is the only way to leave it.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
            } else {
                activity.finish()
            }
        }
    }
}
