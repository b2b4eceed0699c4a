package com.renranex.roar.ui.live.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import android.view.View;

/**
 * Shows either the seat layout or the hint, never both at once.
 */
class MicSeatVisibilityObserver implements Observer<Boolean> {
    final LiveRoomMicSeatListFragmentV2 fragment;

    MicSeatVisibilityObserver(LiveRoomMicSeatListFragmentV2 liveRoomMicSeatListFragmentV2) {
        this.fragment = liveRoomMicSeatListFragmentV2;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean t) {
        // The value is unboxed, so it must not be null. True shows the seats and hides the hint;
        // false does the reverse.
        if (t.booleanValue()) {
            RelativeLayout relativeLayout = this.fragment.binding.micSeatLayout;
            relativeLayout.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to the GrowingIO agent, which keeps its view
            // tracking in step.
            VdsAgent.onSetViewVisibility(relativeLayout, View.VISIBLE);
            TextView textView = this.fragment.binding.micSeatHint;
            textView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView, View.GONE);
            return;
        }
        RelativeLayout relativeLayout2 = this.fragment.binding.micSeatLayout;
        relativeLayout2.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(relativeLayout2, View.GONE);
        TextView textView2 = this.fragment.binding.micSeatHint;
        textView2.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(textView2, View.VISIBLE);
    }
}
