/*
 * After a successful password set, toasts, relabels the TextView to the unlock text, stores the
 * password and marks the room as needing verification.
 */
package com.renranex.roar.ui.dialog

import android.widget.TextView
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ToastUtils

class RoomPassListener(val textView: TextView) : RoomLockDlg.RoomLockListener {
    override fun onSettingState(success: Boolean, pass: String) {
        if (success) {
            ToastUtils.showToast("设置密码成功!")
            textView.text = "解锁房间"
            RoomStateHolder.setRoomPass(pass)
            RoomStateHolder.mResult?.need_verify = true
        }
    }

    /**
     * Verification results are ignored.
     */
    override fun onRoomVerify(success: Boolean, pass: String) {
    }
}
