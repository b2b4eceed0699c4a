/*
 * Click handler that WelcomeUserCallback.onSuccess attaches to the profit panel; it opens chat
 * profit by calling lookChatProfit on the callback's activity.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LookChatProfitClickListener implements View.OnClickListener {
    final WelcomeUserCallback holder;

    LookChatProfitClickListener(WelcomeUserCallback holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public  void onClick(View v) {
        VdsAgent.onClick(this, v);
        holder.activity.lookChatProfit();
    }
}
