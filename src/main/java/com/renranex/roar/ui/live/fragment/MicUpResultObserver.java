/*
 * Reacts to the result of a mic-up request. Success reloads the seat info so the user appears on
 * the seat; failure shows a toast.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.renranex.roar.utils.ToastUtils;

class MicUpResultObserver implements Observer<Boolean> {
    MicUpResultObserver(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    final LiveRoomMicSeatListFragmentV2 fragment;

    @Override
    public void onChanged(Boolean result) {
        // The value is unboxed, so a null would throw.
        if (result) {

            fragment.viewModel.loadSeatInfo();
        } else {
            ToastUtils.showToast("上麦失败");
        }
    }
}
