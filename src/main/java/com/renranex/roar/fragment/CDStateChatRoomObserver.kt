/*
 * Forwards every recommended room list the observed source emits straight to
 * CDStateFragment.updateChatRoomViews, with no filtering or copying.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer

import com.renranex.roar.result.RecommRoomForYouListResult

class CDStateChatRoomObserver(private val fragment: CDStateFragment) : Observer<RecommRoomForYouListResult> {

    override fun onChanged(t: RecommRoomForYouListResult) {
        fragment.updateChatRoomViews(t)
    }
}
