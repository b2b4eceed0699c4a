/*
 * Takes only the accosted field from a loaded TrendData and puts it in
 * TrendDetailViewModule.accosted.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.TrendData

import unnamed.RoarCallback

internal class TrendDataCallback(private val trendDetailModule: TrendDetailViewModule) : RoarCallback<TrendData?>() {

    override fun onSuccess(data: TrendData?) {
        super.onSuccess(data)
        // A null result leaves accosted unchanged.
        if (data != null) {
            val accosted = data.accosted
            trendDetailModule.accosted.value = accosted
        }
    }
}
