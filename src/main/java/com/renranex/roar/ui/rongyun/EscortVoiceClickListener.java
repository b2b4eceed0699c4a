/*
 * Starts the escort voice-call chain from a click by requesting record-audio permission, keeping
 * the activity and the partner's result for the later links.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.SimpleUserResult;

class EscortVoiceClickListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;
    /**
     * Later links read the per-minute price and the activity from this object, which is captured
     * at construction.
     */
    final SimpleUserResult result;

    EscortVoiceClickListener(ConversationDynamicActivity activity, SimpleUserResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    @Instrumented
    public  void onClick(View v) {
        VdsAgent.onClick(this, v);
        //申请麦克风权限
        activity.checkRecordAudioPermission(new EscortPermissionCallback(this));
    }
}
