/*
 * Refills the send-day fragment's views when the observed flag becomes true. A false value is
 * ignored.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer

class SendDaySuccessObserver(private val fragment: SendDayFragment) : Observer<Boolean> {

    override fun onChanged(isSuccess: Boolean?) {
        if (isSuccess!!)
            fragment.fillDataToView()
    }
}
