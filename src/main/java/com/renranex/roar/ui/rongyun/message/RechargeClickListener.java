/*
 * Handles taps on the recharge prompt in the low-balance row. It records the tap with the
 * analytics agent, opens the payment screen from the tapped view's context, and then tracks the
 * recharge-tip event.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.activity.PayActivity;
import com.renranex.roar.utils.AnalyticsEvents;

class RechargeClickListener implements View.OnClickListener{
    final EscortNoMoneyProvider owner;

    RechargeClickListener(EscortNoMoneyProvider owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The context comes from the tapped view, so the screen starts from wherever the row is
        // shown.
        Intent intent=new Intent(v.getContext(),PayActivity.class);
        v.getContext().startActivity(intent);
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_ChatBalanceTipsRecharge());
    }
}
