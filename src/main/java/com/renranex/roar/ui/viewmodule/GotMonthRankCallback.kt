/*
 * Stores the result list in gotMonthDatas before setting gotMonthSuccess, so observers of the flag
 * read data that is already filled.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RankListResult
import unnamed.RoarCallback

class GotMonthRankCallback(val rankViewModule: RankViewModule) : RoarCallback<RankListResult>() {

    override fun onSuccess(result: RankListResult) {
        super.onSuccess(result)
        rankViewModule.gotMonthDatas = result.dataList
        rankViewModule.gotMonthSuccess.value = true
    }

}
