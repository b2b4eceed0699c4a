package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.VoicePlayerManager;

/**
 * Opens ModifyUserInfoActivity from the profile page.
 */
class MyQZoneModifyUserInfoClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    MyQZoneModifyUserInfoClickListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent(this.activity, ModifyUserInfoActivity.class);
        this.activity.startActivity(intent);
        // Playback and the timer stop after the new activity starts, the same as when entering a
        // chat.
        VoicePlayerManager.getInstance().stop();
        this.activity.stopTimer();
    }
}
