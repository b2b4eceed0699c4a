/*
 * Stores the real-time rank list on RankViewModule, sets realTimeRankSuccess, and then broadcasts
 * ISSUE_REFRESH_HOT_RANK_LIST through ObserverCenter to observers registered for that key.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.RankListResult
import unnamed.RoarCallback

class RealTimeRankCallback(val rankViewModule: RankViewModule) : RoarCallback<RankListResult>() {

    override fun onSuccess(result: RankListResult) {
        super.onSuccess(result)
        rankViewModule.realTimeRankData = result.dataList
        rankViewModule.realTimeRankSuccess.value = true
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_REFRESH_HOT_RANK_LIST)
    }

}
