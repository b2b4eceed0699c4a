/*
 * Passes the outcome of a trend-data request into the view model's deleteTag after the base
 * handling runs: a failure sets it to true and a success sets it to false.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.TrendData
import unnamed.RoarCallback

/**
 * @性质 动态删除回调
 */
class DynamicInfoDeleteCallback(private val dynamicInfoViewModel: DynamicInfoListViewModel) : RoarCallback<TrendData?>() {
    override fun onFail(responseCode: Int) {
        super.onFail(responseCode)
        dynamicInfoViewModel.deleteTag.value=true
    }

    override fun onSuccess(trendData: TrendData?) {
        super.onSuccess(trendData)
        dynamicInfoViewModel.deleteTag.value=false

    }

}
