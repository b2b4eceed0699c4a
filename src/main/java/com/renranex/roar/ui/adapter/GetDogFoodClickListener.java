/*
 * Handles a tap on a message template's ISSUE_KEY_GET_GOULIANG button. The first tap broadcasts
 * that key with the amount through ObserverManager, marks the template as handled, sets its
 * remaining time to 0 and logs a GrowingIO event. Any later tap only shows a toast.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverManager;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.ToastUtils;

class GetDogFoodClickListener implements View.OnClickListener {
    final RoomMsgAdapter.TemplateViewHolder callback;
    final MessageTemplate template;
    final String amount;

    GetDogFoodClickListener(RoomMsgAdapter.TemplateViewHolder callback, MessageTemplate template, String amount) {
        this.callback = callback;
        this.template = template;
        this.amount = amount;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The gongxi flag is the same one that the Gongxi, QuickThank and Welcome listeners check.
        // It is set right after the broadcast, so a second tap on this template takes the toast
        // branch and never notifies twice.
        if(!template.isGongxiFlag()){
            ObserverManager.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GET_GOULIANG, amount);
            template.setGongxiFlag(true);
            template.setRemainTime(0);
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_Intimacy_GetDogFoodButton());
        }else{
            ToastUtils.showToast("已经领取过了");
        }
    }
}
