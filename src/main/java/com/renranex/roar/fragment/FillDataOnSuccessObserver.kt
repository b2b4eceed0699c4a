/*
 * Calls fillDataToView on the fragment only when the observed flag is true, and ignores false.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer

class FillDataOnSuccessObserver(val fragment: GotWeekFragment) : Observer<Boolean> {
    override fun onChanged(isSuccess: Boolean) {
        if (isSuccess) fragment.fillDataToView()
    }
}
