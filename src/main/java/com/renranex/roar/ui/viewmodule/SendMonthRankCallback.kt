package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RankListResult

import unnamed.ApiCallback

class SendMonthRankCallback(private val rankModule: RankViewModule) : ApiCallback<RankListResult>() {
    override fun onSuccess(result: RankListResult) {
        super.onSuccess(result)
        // Data is stored before the flag flips so observers find sendMonthDatas filled.
        rankModule.sendMonthDatas = result.dataList
        rankModule.sendMonthSuccess.value = true
    }
}
