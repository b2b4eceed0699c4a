/*
 * Click handler for the escort profit row that EscortIncomeCallback sets up; it opens
 * LoveDeatilActivity from the conversation activity.
 */
package com.renranex.roar.ui.rongyun;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.activity.LoveDeatilActivity;

class LoveDetailClickListener implements View.OnClickListener {
    final EscortIncomeCallback holder;

    LoveDetailClickListener(EscortIncomeCallback holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public  void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The conversation activity serves here as a plain Activity, acting both as the Intent's
        // context and as the caller of startActivity.
        Activity activity = holder.activity;
        activity.startActivity(new Intent(activity, LoveDeatilActivity.class));
    }
}
