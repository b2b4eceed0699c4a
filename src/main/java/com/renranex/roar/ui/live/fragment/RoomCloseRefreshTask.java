package com.renranex.roar.ui.live.fragment;

/**
 * Two seconds after the room closes, the seats are loaded again, so they show empty.
 */
class RoomCloseRefreshTask implements Runnable {
    final LiveRoomMicSeatListViewModel viewModel;

    RoomCloseRefreshTask(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.loadSeatInfo();
    }
}
