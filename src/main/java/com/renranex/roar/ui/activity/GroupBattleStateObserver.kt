/*
 * On true it closes StartGroupBattleActivity; on false it has the view model fetch the group
 * battle info again.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

class GroupBattleStateObserver(private val activity: StartGroupBattleActivity):Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            activity.finish()
        } else {
            activity.viewModel.fetchGroupBattleInfo()
        }
    }
}
