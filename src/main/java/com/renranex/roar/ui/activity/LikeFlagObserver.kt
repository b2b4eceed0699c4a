/*
 * Refreshes the trend detail screen on every change of the observed like flag and ignores the
 * value itself.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

class LikeFlagObserver constructor(val activity:TrendDetailActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        activity.refresh()
    }

}
