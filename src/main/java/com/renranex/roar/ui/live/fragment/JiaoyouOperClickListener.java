package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Dating mode button on a seat ("选择"): chooses the seat's user (its id is the button's tag) as
 * the one the current user likes.
 */
class JiaoyouOperClickListener implements View.OnClickListener {
    final LiveRoomMicSeatListFragmentV2 fragment;

    JiaoyouOperClickListener(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Object tag = view.getTag();
        if (tag instanceof Integer && fragment.viewModel != null) {
            fragment.viewModel.chooseLikeUser((Integer) tag, null);
        }
    }
}
