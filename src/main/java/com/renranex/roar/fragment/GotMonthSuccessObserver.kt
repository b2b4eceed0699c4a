/*
 * Refills the month fragment's views only when the load reports success; false is ignored.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer

internal class GotMonthSuccessObserver(private val fragment: GotMonthFragment) : Observer<Boolean> {

    override fun onChanged(success: Boolean) {
        if (success) {
            fragment.fillDataToView()
        }
    }
}
