/*
 * Deferred task that adds a love-match message for the user id stored on the view model at the
 * moment it runs, not when it was created.
 */
package com.renranex.roar.ui.live.fragment;

class LoveMatchMessageTask implements Runnable {
    LoveMatchMessageTask(LiveRoomMsgListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final LiveRoomMsgListViewModel viewModel;

    @Override
    public void run() {
        viewModel.addLoveMatchMessage(viewModel.loveMatchUserId);
    }
}
