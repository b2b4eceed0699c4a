package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RankListResult
import unnamed.RoarCallback

class SendWeekRankCallback(val viewModule: RankViewModule) : RoarCallback<RankListResult>() {
    override fun onSuccess(result: RankListResult) {
        super.onSuccess(result)
        // The list is stored before the flag is set, so observers of sendWeekSuccess read the new
        // data.
        viewModule.sendWeekDatas = result.dataList
        viewModule.sendWeekSuccess.value = true
    }
}
