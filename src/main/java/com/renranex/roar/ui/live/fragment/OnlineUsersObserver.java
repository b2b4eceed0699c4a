/*
 * Refreshes the online audience view when the observed flag turns true.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

class OnlineUsersObserver implements Observer<Boolean> {
    final LiveRoomMicSeatListFragmentV2 fragment;

    OnlineUsersObserver(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean av) {
        // False values are skipped, and so is the case where onlineUsersView is null, so no
        // refresh runs before that view exists.
        if (av.booleanValue() && this.fragment.onlineUsersView != null) {
            this.fragment.onlineUsersView.refreshAudiences();
        }
    }
}
