/*
 * Click handler that WelcomeUserCallback.onFailure attaches when the response fails to parse; like
 * the success-path listener, it calls lookChatProfit on the activity.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LookChatProfitTapListener implements View.OnClickListener {
    final WelcomeUserCallback holder;

    LookChatProfitTapListener(WelcomeUserCallback holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public  void onClick(View v) {
        VdsAgent.onClick(this, v);
        holder.activity.lookChatProfit();
    }
}
