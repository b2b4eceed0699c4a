/*
 * Stores a rank list response's rows in gotDayDatas, then sets gotDaySuccess, so observers of the
 * flag find the rows already stored.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RankListResult
import unnamed.RoarCallback

class RankListCallback : RoarCallback<RankListResult> {
    private val viewModule: RankViewModule

    constructor(viewModule: RankViewModule) {
        this.viewModule = viewModule
    }

    override fun onSuccess(result: RankListResult) {
        super.onSuccess(result)
       viewModule.gotDayDatas = result.dataList
        viewModule.gotDaySuccess.value = true

    }
}
