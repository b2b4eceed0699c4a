/*
 * After a slide-room state request succeeds, broadcasts under ISSUE_KEY_SLIDE_ROOM_STATE the
 * visibility flag captured when the callback was built.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class SlideRoomStateCallback extends RoarCallback<BaseResult>{

    final LiveRoomAudioViewModel viewModel;
    final boolean visible;

    SlideRoomStateCallback(LiveRoomAudioViewModel viewModel, boolean visible) {
        this.viewModel = viewModel;
        this.visible = visible;
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SLIDE_ROOM_STATE, visible);
    }

    @Override
    public void onFail(int code) {
        // On failure nothing is broadcast; only the base handling runs.
        super.onFail(code);
    }
}
