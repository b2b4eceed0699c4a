/*
 * Sends a quick welcome to a message's sender. The first tap calls RoomMsgAdapter.doActionWelcome
 * with a ChatAtYouBean for that sender, with "DEFAULT" as its third argument. It then sets the
 * template's gongxi flag, zeroes its remaining time and logs an analytics event. Any later tap
 * only shows a toast.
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

class WelcomeClickListener implements View.OnClickListener {
    final RoomMsgAdapter.TemplateViewHolder callback;
    final MessageTemplate template;
    final String senderId;

    WelcomeClickListener(RoomMsgAdapter.TemplateViewHolder callback, MessageTemplate template, String senderId) {
        this.callback = callback;
        this.template = template;
        this.senderId = senderId;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if(!template.isGongxiFlag()){
            // senderId is parsed with Integer.parseInt before the flag is set, so a non-numeric id
            // throws NumberFormatException and leaves the template unmarked.
            RoomMsgAdapter.doActionWelcome(new ChatAtYouBean("", Integer.parseInt(senderId),"DEFAULT"));
            template.setGongxiFlag(true);
            template.setRemainTime(0);
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_FastWelcome());
        }else{
            ToastUtils.showToast("已经欢迎过他了");
        }
    }
}
