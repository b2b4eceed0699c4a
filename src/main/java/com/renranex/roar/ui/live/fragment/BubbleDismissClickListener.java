/*
 * Click handler that closes the fragment's bubble dialog after reporting the click to the
 * GrowingIO agent.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 气泡关闭点击事件监听器
 */
class BubbleDismissClickListener implements View.OnClickListener {
    final LiveRoomMicSeatListFragmentV2 fragment;

    BubbleDismissClickListener(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The fragment's bubbleDlg must already exist when a click arrives, since it is dismissed
        // without a check.
        fragment.bubbleDlg.dismiss();
    }
}
