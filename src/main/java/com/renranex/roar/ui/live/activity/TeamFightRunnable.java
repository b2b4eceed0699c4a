package com.renranex.roar.ui.live.activity;

/**
 * A second after a team fight starts (or its punishment ends), the room's views are laid out again
 * for the play mode the room now has.
 */
class TeamFightRunnable implements Runnable {
    final LiveAudioRoomActivity activity;

    TeamFightRunnable(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.dispRoomTypeViewsStyle();
        }
    }
}
