/*
 * Each config this observer receives replaces the exchange adapter's rows with its list; nothing
 * happens while that adapter is null.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.RechargeOrEXChangeConfig

class ExchangeLoveObserver(private val activity: ExchangeLoveActivity):Observer<RechargeOrEXChangeConfig> {


    override fun onChanged(t: RechargeOrEXChangeConfig) {
        activity.mExchageAdataer?.setNewData(t.list)
    }
}
