/*
 * Handles the result of sending a cancel-account verification code. On success it shows a toast,
 * disables the send button and starts the activity's countdown timer; on failure it only shows a
 * toast.
 */
package com.renranex.roar.ui.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R as AppR

internal class CancelAccountCodeObserver(private val activity: CancelAccountActivity) : Observer<Boolean> {

    override fun onChanged(b: Boolean) {
        if (b) {
            ToastUtils.showToast(activity.getString(AppR.string.send_verify_code_success))
            // Disabling the button blocks repeat sends while the timer counts down, and the ?.
            // calls skip a missing view or a null downTimer without error.
            activity.findViewById<TextView>(R.id.sendVerifyCode)?.isEnabled = false
            activity.downTimer?.start()
        } else {
            ToastUtils.showToast(activity.getString(AppR.string.send_verify_code_fail))
        }
    }
}
