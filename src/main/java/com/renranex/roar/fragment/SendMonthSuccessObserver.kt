/*
 * Fills the send-month fragment's views when loading reports success; false is ignored.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer

class SendMonthSuccessObserver (private val sendMonthFragment: SendMonthFragment): Observer<Boolean> {

    override fun onChanged(isSuccess: Boolean) {
        if (isSuccess) {
            sendMonthFragment.fillDataToView()
        }
    }
}
