/*
 * Click handler that records the click with the analytics agent, stops any audio currently playing
 * through the shared audio play manager, and then shows the common words dialog bound to the
 * conversation's targetId.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.CommonWordsDialog;

import io.rong.imkit.manager.AudioPlayManager;

class OpenTargetDialogClickListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;

    OpenTargetDialogClickListener(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        AudioPlayManager.getInstance().stopPlay();
        CommonWordsDialog commonWordsDialog = new CommonWordsDialog(this.activity);
        // The target id is set before show, so the dialog already has it when it appears.
        commonWordsDialog.setMTargetId(this.activity.targetId);
        commonWordsDialog.show();
    }
}
