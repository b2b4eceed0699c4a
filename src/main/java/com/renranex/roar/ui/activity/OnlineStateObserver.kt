/*
 * Replaces the adapter's list with each posted online-state result and redraws it; a null result
 * throws at t!!, and a null adapter skips both steps.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.NobilityOnlineStateResult

class OnlineStateObserver(private val activity : NobilityOnlineStateSettingActivity)  : Observer<NobilityOnlineStateResult>{
    override fun onChanged(t: NobilityOnlineStateResult?) {
        activity.mAdapter?.setNewData(t!!.stateList)
        activity.mAdapter?.notifyDataSetChanged()
    }

}
