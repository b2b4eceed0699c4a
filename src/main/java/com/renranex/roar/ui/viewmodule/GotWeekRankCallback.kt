/*
 * Fills gotWeekDatas first and only then raises gotWeekSuccess, so anyone reacting to the flag
 * sees the new list.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RankListResult
import unnamed.RoarCallback

class GotWeekRankCallback(val rankViewModule: RankViewModule) : RoarCallback<RankListResult>() {

    override fun onSuccess(result: RankListResult) {
        super.onSuccess(result)
        rankViewModule.gotWeekDatas = result.dataList
        rankViewModule.gotWeekSuccess.value = true
    }

}
