/*
 * Stops the next-step button's loading indicator on every change, whatever the value is, null
 * included.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.widget.RoarNextStepView

class StopLoadingObserver(private val activity: EnterMobileActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        activity.findViewById<RoarNextStepView>(R.id.nextStep)?.stopLoading()
    }

}
