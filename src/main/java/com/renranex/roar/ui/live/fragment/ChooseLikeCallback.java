/*
 * Reloads the mic seat info after a like-choice request succeeds. It reaches the view model
 * through the mic-seat fragment held by the click listener that created it.
 */
package com.renranex.roar.ui.live.fragment;

class ChooseLikeCallback implements LiveRoomMicSeatListViewModel.SuccessCallback {
    ChooseLikeCallback(MicSeatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    final MicSeatClickListener clickListener;

    @Override
    public void onSuccess() {
        clickListener.fragment.viewModel.loadSeatInfo();
    }
}
