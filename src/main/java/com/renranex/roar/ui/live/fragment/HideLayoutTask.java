/*
 * Hides the message list's countdown layout, reports that GONE change to the GrowingIO agent, and
 * then clears the fragment's countdownDisposable field, all within a single run() call.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;

import io.reactivex.functions.Action;
import unnamed.LiveRoomMsgListBindingBase;

/**
 * 倒计时结束后隐藏倒计时布局
 */
class HideLayoutTask implements Action {
    final LiveRoomMsgListFragment fragment;

    HideLayoutTask(LiveRoomMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RelativeLayout layout = ((LiveRoomMsgListBindingBase) fragment.binding).countdownLayout;
        layout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(layout, View.GONE);
        // Clearing the field lets the fragment see that no countdown subscription is pending any
        // more.
        fragment.countdownDisposable = null;

    }
}
