/*
 * Callback that publishes a PK pre-check result to the view model's pkPreCheck LiveData for its
 * observers.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.PkPreCheckResult;

import unnamed.RoarCallback;

class PkPreCheckCallback extends RoarCallback<PkPreCheckResult> {
    final LiveRoomAudioViewModel viewModel;

    PkPreCheckCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onSuccess(PkPreCheckResult pkPreCheckResult) {
        super.onSuccess(pkPreCheckResult);
        // Results with any nonzero code are dropped, so observers only ever receive code 0.
        if (pkPreCheckResult.getCode() == 0) {
            this.viewModel.pkPreCheck.setValue(pkPreCheckResult);
        }
    }
}
