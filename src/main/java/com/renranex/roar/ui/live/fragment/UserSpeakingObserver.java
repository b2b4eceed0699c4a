/*
 * Forwards each emitted speaking user id to the mic-seat fragment's onUserSpeaking, unchanged and
 * unchecked.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

class UserSpeakingObserver implements Observer<Integer> {
    final LiveRoomMicSeatListFragmentV2 fragment;

    UserSpeakingObserver(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer userId) {
        this.fragment.onUserSpeaking(userId);
    }
}
