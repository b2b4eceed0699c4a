/*
 * Reloads intimacy data through the activity's view model each time true is observed; false values
 * do nothing.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

internal class IntimacyObserver constructor(private val activity: MyIntimacyDescActivity) : Observer<Boolean> {

    override fun onChanged(success: Boolean) {
        if (success) {
            activity.viewModel.refreshIntimacy()
        }
    }
}
