/*
 * Sends a quick thank-you to the sender of a template message. The first tap calls
 * RoomMsgAdapter.doActionWelcome with a ChatAtYouBean aimed at the template's sender, with "GIFT"
 * as its third argument. It then marks the template, zeroes its remaining time, logs an analytics
 * event and hides the holder's gongxi layout. Repeat taps only show a toast.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.ChatAtYouBean;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.ToastUtils;

class QuickThankClickListener implements View.OnClickListener {
    final RoomMsgAdapter.TemplateViewHolder callback;
    final MessageTemplate template;

    QuickThankClickListener(RoomMsgAdapter.TemplateViewHolder callback, MessageTemplate template) {
        this.callback = callback;
        this.template = template;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if(!template.isGongxiFlag()){
            RoomMsgAdapter.doActionWelcome(new ChatAtYouBean("", template.getSenderId(),"GIFT"));
            template.setGongxiFlag(true);
            template.setRemainTime(0);
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_QuickThankButton());
            // Hiding the layout in the same tap removes the button from this row. VdsAgent is told
            // about the visibility change right after, so its view tracking stays in step.
            callback.gongxiLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(callback.gongxiLayout,View.GONE);
        }else{
            ToastUtils.showToast("已经感谢过了");
        }
    }
}
