package com.renranex.roar.ui.live.fragment;

/**
 * Loads the room info again on request; with {@code updateUserList} the room's user rank (the
 * avatars in the title bar) is loaded again too.
 */
class RefreshRoomInfoRunnable implements Runnable {
    final LiveRoomTitleFragment fragment;
    final boolean updateUserList;

    RefreshRoomInfoRunnable(LiveRoomTitleFragment fragment, boolean updateUserList) {
        this.fragment = fragment;
        this.updateUserList = updateUserList;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null || fragment.getViewModel() == null) return;
        fragment.getViewModel().getRoomInfo(false);
        if (updateUserList) {
            fragment.getViewModel().getRoomUserRank();
        }
    }
}
