/*
 * Reloads the mic seat info after a request to remove a like-choice succeeds, so the seat buttons
 * show the new state.
 */
package com.renranex.roar.ui.live.fragment;

class DelChooseLikeCallback implements LiveRoomMicSeatListViewModel.SuccessCallback {
    DelChooseLikeCallback(MicSeatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    final MicSeatClickListener clickListener;

    @Override
    public void onSuccess() {
        clickListener.fragment.viewModel.loadSeatInfo();
    }
}
