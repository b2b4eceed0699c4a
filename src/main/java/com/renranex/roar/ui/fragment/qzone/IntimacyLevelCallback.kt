/*
 * Forwards requests from the intimacy list adapter to the fragment's view model: one loads a page
 * of a user's intimacy info, the other a nickname entry by position.
 */
package com.renranex.roar.ui.fragment.qzone

import com.renranex.roar.ui.adapter.IntimacyListAdapter

/**
 * 亲密关系回调
 */
class IntimacyLevelCallback(private val fragment: MyQZoneAboutFragment) : IntimacyListAdapter.IntimacyCallback {
    override fun checkIntimacyLevel(userId: Int, page: Int) {
        // The ?. call does nothing when viewModel is null.
        fragment.viewModel?.getCustomIntimacyInfo(userId, page)
    }

    override fun checkIntimacyLevelNickName(position: Int) {
        fragment.viewModel?.getCustomNicknameInfo(position)
    }
}
