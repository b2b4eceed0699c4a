/*
 * Runs deferred work for ShareTipsRunnable, reaching the title fragment's binding through that
 * parent in order to hide the third title.
 */
package com.renranex.roar.ui.live.fragment;

import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import unnamed.LiveRoomTitleFragmentBinding;
import android.view.View;

/**
 * Hides the title fragment's third title, and the agent is told of the change.
 */
class HideTextRunnable implements Runnable {
    final ShareTipsRunnable parent;

    HideTextRunnable(ShareTipsRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // When thirdTitle is null, the runnable does nothing.
        if (((LiveRoomTitleFragmentBinding) this.parent.fragment.binding).thirdTitle != null) {
            TextView textView = ((LiveRoomTitleFragmentBinding) this.parent.fragment.binding).thirdTitle;
            textView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView, View.GONE);
        }
    }
}
