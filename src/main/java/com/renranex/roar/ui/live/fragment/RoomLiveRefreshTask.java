package com.renranex.roar.ui.live.fragment;

/**
 * Two seconds after the room goes live, the seats are loaded again, so seats taken at the start show.
 */
class RoomLiveRefreshTask implements Runnable {
    final LiveRoomMicSeatListViewModel viewModel;

    RoomLiveRefreshTask(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.loadSeatInfo();
    }
}
