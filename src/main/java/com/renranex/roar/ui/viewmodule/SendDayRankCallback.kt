package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RankListResult

import unnamed.RoarCallback

class SendDayRankCallback(private val viewModel: RankViewModule) : RoarCallback<RankListResult>() {
    override fun onSuccess(result: RankListResult) {
        super.onSuccess(result)
        // The list is stored before the flag fires, so observers read fresh data.
        viewModel.sendDayDatas = result.dataList
        viewModel.sendDaySuccess.value = true
    }
}
