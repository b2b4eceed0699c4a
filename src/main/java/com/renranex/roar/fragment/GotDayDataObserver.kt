/*
 * Fills the day view via fillDataToView only when the observed value is true; false is ignored.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer

class GotDayDataObserver(private val fragment: GotDayFragment) : Observer<Boolean> {

    override fun onChanged(refresh: Boolean) {
        if (refresh) {
            fragment.fillDataToView()
        }
    }
}
