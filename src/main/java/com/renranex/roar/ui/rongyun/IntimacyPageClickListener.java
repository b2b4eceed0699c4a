/*
 * Click handler that sends the user to the intimacy page through goMyIntimacyPage after passing
 * the click to VdsAgent; it holds no state beyond the activity.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class IntimacyPageClickListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;

    IntimacyPageClickListener(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public  void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.goMyIntimacyPage();
    }
}
