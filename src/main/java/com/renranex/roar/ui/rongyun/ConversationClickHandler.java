/*
 * Rong IM conversation click listener for the dynamic conversation screen. Only portrait taps get
 * custom handling, which opens the tapped user's page through UserHelper. Long taps and message
 * taps all return false.
 */
package com.renranex.roar.ui.rongyun;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.renranex.roar.utils.UserHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

class ConversationClickHandler implements RongIM.ConversationClickListener {
    final ConversationDynamicActivity activity;

    ConversationClickHandler(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
        // The user id must parse as an int. A non-numeric id throws NumberFormatException, and a
        // null userInfo throws on access. Both are caught and printed, and the tap then does
        // nothing.
        try {
            if (!(userInfo.getUserId() == null || TextUtils.isEmpty(userInfo.getUserId()))) {
                UserHelper.INSTANCE.enterUserPage(this.activity, Integer.valueOf(Integer.parseInt(userInfo.getUserId())), "私聊");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true whether or not the page opened, so every portrait tap is reported as
        // handled.
        return true;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
