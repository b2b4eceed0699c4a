/*
 * Handles the verify-code send result for ChangeMobileActivity. On true it shows a success toast,
 * disables the send button and starts the countdown. False or null does nothing.
 */
package com.renranex.roar.ui.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R.id
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R

internal class ChangeMobileCodeObserver(private val activity: ChangeMobileActivity) : Observer<Boolean> {
    override fun onChanged(aBoolean: Boolean?) {
        activity.apply {
            if (aBoolean == true) {
                ToastUtils.showToast(getString(R.string.send_verify_code_success))
                findViewById<TextView>(id.sendVerifyCode)?.let {
                    it.isEnabled = false
                }
                // If mCountDown is null, the button stays disabled and no countdown runs.
                mCountDown?.start()
            }
        }

    }
}
