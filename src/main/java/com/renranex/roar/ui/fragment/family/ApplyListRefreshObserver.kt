/*
 * Calls the fragment's refreshItem on each change of the observed Boolean, whatever its value.
 */
package com.renranex.roar.ui.fragment.family

import androidx.lifecycle.Observer

internal class ApplyListRefreshObserver(private val fragment: FamilyApplyListFragment) : Observer<Boolean> {

    override fun onChanged(b: Boolean?) {
        fragment.refreshItem()
    }
}
