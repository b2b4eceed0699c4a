/*
 * Adds an add-follow-room message to the fragment once a delayed check finds that the room is
 * still unfollowed.
 */
package com.renranex.roar.ui.live.fragment;

import com.draridex.hwpeiyuyin.R;

class AddFollowCheckRunnable implements Runnable {
    final LiveRoomTitleFragment fragment;

    AddFollowCheckRunnable(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // All four tests must pass: the activity is alive, the room admin type is not 1, and the
        // first text button still shows the add-follow text.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && this.fragment.viewModel.getRoomAdminType() != 1 && this.fragment.getString(R.string.add_follow).equals(this.fragment.binding.firstTextButton.getText())) {
            this.fragment.insertMsgAddFollowRoom();
        }
    }
}
