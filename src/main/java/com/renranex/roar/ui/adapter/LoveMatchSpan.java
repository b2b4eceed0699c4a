/*
 * Handles a tap on a love-match result card in the room's message list. If the signed-in user is
 * not the match's sender, the tap opens the message panel addressed to the sender. Otherwise it
 * opens the recipient's user page. Each branch first records its own analytics event.
 */
package com.renranex.roar.ui.adapter;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.ChatAtYouBean;
import com.renranex.roar.entity.Message;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.UserHelper;

class LoveMatchSpan extends ClickableSpan {
    final Message.LoveMatchResult message;
    final RoomMsgAdapter.LoveMatchViewHolder holder;
    /**
     * This is passed as the first argument of the ChatAtYouBean built on a tap.
     */
    final String v;

    LoveMatchSpan(RoomMsgAdapter.LoveMatchViewHolder loveMatchViewHolder, Message.LoveMatchResult message, String v) {
        this.holder = loveMatchViewHolder;
        this.message = message;
        this.v = v;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The sender's id is compared with the signed-in user's id to pick which of the two
        // actions runs.
        if (this.message.getmData().getFrom().getUserId() != UserHelper.getUserId()) {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_Matched_InfoFlowCard_SayHi());

            ChatAtYouBean chatAtYouBean = new ChatAtYouBean(this.v, this.message.getmData().getFrom().getUserId(), this.message.getmData().getFrom().getNickname());
            // Whichever observer handles the open-panel key opens the panel. This span only sends
            // the bean with the sender's id and nickname.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_MSG_OPER_PANEL, chatAtYouBean);
        } else {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_Initiator_InfoFlowCard_ViewHomePage());
            // The holder's view context is cast to Activity, so this branch needs the list to live
            // in an activity. "公屏消息" is passed as the entry source.
            UserHelper.INSTANCE.enterUserPageFromLive((Activity) this.holder.msgView.getContext(), this.message.getmData().getTo().getUserId(), "公屏消息");
        }
    }
}
