/*
 * Applies a loaded recharge config to the pay screen. Its list replaces the adapter's data, and
 * its week-card data sets up the week-card views.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.RechargeOrEXChangeConfig

class RechargeConfigObserver constructor(val activity: PayActivity) : Observer<RechargeOrEXChangeConfig> {
    override fun onChanged(t: RechargeOrEXChangeConfig) {
        activity.adapter?.setNewData(t.list)
        activity.initWeekCardActivtyViews(t.weekCardActivityData)
    }

}
