/*
 * Toggles muting of all remote audio from the bottom bar. Each click flips the muteAllToggle check
 * state and then passes the new state to the engine manager, so checked means muted.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.base.application.RoarBaseApplication;

import unnamed.AgoraEngineManager;
import unnamed.LiveRoomBottomOperBinding;

class MuteAllClickListener implements View.OnClickListener {
    final LiveRoomBottomOperFragment fragment;

    MuteAllClickListener(LiveRoomBottomOperFragment liveRoomBottomOperFragment) {
        this.fragment = liveRoomBottomOperFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ((LiveRoomBottomOperBinding) this.fragment.binding).muteAllToggle.setChecked(!((LiveRoomBottomOperBinding) this.fragment.binding).muteAllToggle.isChecked());
        // The toggle is read back after the flip, so the engine receives the state now shown on
        // screen; reading it before the flip would send the old state.
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).muteAllRemoteAudioStreams(((LiveRoomBottomOperBinding) this.fragment.binding).muteAllToggle.isChecked());
    }
}
