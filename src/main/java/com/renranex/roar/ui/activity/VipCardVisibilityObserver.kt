/*
 * When the visibility LiveData emits true, runs VipCardLoadRunnable one second later.
 */
package com.renranex.roar.ui.activity

import android.os.Handler
import androidx.lifecycle.Observer

class VipCardVisibilityObserver<T> constructor(val activity: VipCardActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        // A false value is ignored, and a null value throws at the !!.
        if (t!!) {
            Handler().postDelayed(VipCardLoadRunnable(this), 1000)
        }
    }

}
