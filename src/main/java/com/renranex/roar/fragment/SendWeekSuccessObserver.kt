/*
 * Fills the weekly view from the fragment's data when a true flag arrives, and ignores false.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer

internal class SendWeekSuccessObserver(
    private val fragment: SendWeekFragment
    ) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            fragment.fillDataToView()
        }
    }
}
