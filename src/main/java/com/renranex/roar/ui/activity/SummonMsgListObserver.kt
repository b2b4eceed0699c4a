/*
 * Replaces the adapter data of SummonMsgListActivity with each emitted list of SummonMsgUser
 * entries, and passes a null list on as it is.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

import com.renranex.roar.result.SummonMsgListResult

// 召唤信数据监听
internal class SummonMsgListObserver(private val activity: SummonMsgListActivity) : Observer<List<SummonMsgListResult.SummonMsgUser>> {
    override fun onChanged(list: List<SummonMsgListResult.SummonMsgUser>?) {
        activity.adapterLazy.setNewData(list)
    }
}
