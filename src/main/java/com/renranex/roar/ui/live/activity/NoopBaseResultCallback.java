/*
 * A BaseResult callback that overrides nothing and leaves all handling to RoarCallback; the view
 * model is never used.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class NoopBaseResultCallback extends RoarCallback<BaseResult> {

    final LiveRoomAudioViewModel viewModel;

    NoopBaseResultCallback(LiveRoomAudioViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
