/*
 * Switches the mic-seat area between its seat layout and its hint text. True shows micSeatLayout
 * and hides micSeatHint, and false does the reverse, so exactly one of the two is visible after
 * each change. Every visibility change is also reported to VdsAgent.
 */
package com.renranex.roar.ui.live.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import android.view.View;

class MicSeatVisibilityObserver implements Observer<Boolean> {
    final LiveRoomMicSeatListFragmentV2 fragment;

    MicSeatVisibilityObserver(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean t) {
        // The value is unboxed without a null check, so the LiveData driving this observer must
        // emit only true or false.
        if (t.booleanValue()) {
            RelativeLayout micSeatLayout = this.fragment.binding.micSeatLayout;
            micSeatLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(micSeatLayout, View.VISIBLE);
            TextView micSeatHint = this.fragment.binding.micSeatHint;
            micSeatHint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(micSeatHint, View.GONE);
            return;
        }
        RelativeLayout micSeatLayout = this.fragment.binding.micSeatLayout;
        micSeatLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(micSeatLayout, View.GONE);
        TextView micSeatHint = this.fragment.binding.micSeatHint;
        micSeatHint.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(micSeatHint, View.VISIBLE);
    }
}
