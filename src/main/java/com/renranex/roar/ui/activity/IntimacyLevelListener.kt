/*
 * Relays the intimacy list callbacks to the activity's view model to fetch custom intimacy or
 * nickname info; calls are skipped while viewModel is null.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.ui.adapter.IntimacyListAdapter

class IntimacyLevelListener(private val activity : MyIntimacyDescActivity)  : IntimacyListAdapter.IntimacyCallback {
    override fun checkIntimacyLevel(uid: Int, isUnlock: Int) {
        activity.viewModel?.getCustomIntimacyInfo( uid, isUnlock)
    }

    override fun checkIntimacyLevelNickName(level: Int) {
        activity.viewModel?.getCustomNicknameInfo( level)
    }

}
