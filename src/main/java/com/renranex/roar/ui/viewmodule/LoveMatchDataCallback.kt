/*
 * Saves the fetched LoveMatchData on SummonViewModule and, only when notifyEntity is true, also
 * broadcasts it through ObserverCenter under ISSUE_GET_MATCH_USES.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.LoveMatchData

import unnamed.RoarCallback

/**
 * 缘分匹配使用状态
 * @param notifyEntity 是否要通知UI更新
 */
class LoveMatchDataCallback(private val viewModule: SummonViewModule, private val notifyEntity: Boolean) : RoarCallback<LoveMatchData>() {

    override fun onSuccess(result: LoveMatchData) {
        super.onSuccess(result)
        // Stored whether or not notifyEntity is set, so a silent fetch still refreshes the held
        // value.
        viewModule.loveMatchData = result
        if (notifyEntity) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_GET_MATCH_USES, result)
        }
    }

}
