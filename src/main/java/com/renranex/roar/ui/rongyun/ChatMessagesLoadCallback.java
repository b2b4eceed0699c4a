/*
 * Receives a loaded batch of chat messages and scans it once to learn which custom packet types
 * are present. On a non-null list it then drives the conversation activity: it passes the
 * dynamic-packet findings to getLatestDynamicInfo and calls each reminder setter only when that
 * reminder type is absent, with the escort tip further limited to results whose isEscort is true.
 * Load errors are ignored, and any exception during the scan or the follow-up calls is caught and
 * printed, so a failure part way leaves the later reminders unset.
 */
package com.renranex.roar.ui.rongyun;

import android.text.TextUtils;

import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.ui.rongyun.message.RCRPacketApprenticeReminderMsg;
import com.renranex.roar.ui.rongyun.message.RCRPacketDynamicMsg;
import com.renranex.roar.ui.rongyun.message.RCRPacketEscortAuthenticationMsg;
import com.renranex.roar.ui.rongyun.message.RCRPacketGreenReminderMsg;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

class ChatMessagesLoadCallback extends RongIMClient.ResultCallback<List<Message>> {
    final ConversationDynamicActivity activity;
    final SimpleUserResult result;

    ChatMessagesLoadCallback(ConversationDynamicActivity activity, SimpleUserResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        // A null message list skips everything, including all reminders.
        if (messages == null) {
            return;
        }
        try {

            // messageIds is filled only when the first message is a dynamic packet, and then holds
            // just that message's id; otherwise it stays null.
            int[] messageIds = null;
            String dynamicId = "";
            boolean firstIsDynamic = false;
            boolean hasDynamic = false;
            boolean hasGreenReminder = false;
            boolean hasEscortReminder = false;
            boolean hasApprenticeReminder = false;
            for (int i = 0; i < messages.size(); i++) {
                Message message = messages.get(i);
                if (message.getContent() instanceof RCRPacketDynamicMsg) {
                    // dynamicId takes the id of the first dynamic packet found, at index 0
                    // directly or later only while it is still empty; for example, dynamic packets
                    // at indexes 2 and 5 give dynamicId from index 2 and leave firstIsDynamic
                    // false.
                    if (i == 0) {
                        firstIsDynamic = true;
                        messageIds = new int[]{message.getMessageId()};
                        dynamicId = ((RCRPacketDynamicMsg) message.getContent()).getDynamicData().getId();
                    } else if (TextUtils.isEmpty(dynamicId)) {
                        dynamicId = ((RCRPacketDynamicMsg) message.getContent()).getDynamicData().getId();
                    }
                    hasDynamic = true;
                } else if (message.getContent() instanceof RCRPacketGreenReminderMsg) {
                    hasGreenReminder = true;
                } else if (message.getContent() instanceof RCRPacketEscortAuthenticationMsg) {
                    hasEscortReminder = true;
                } else if (message.getContent() instanceof RCRPacketApprenticeReminderMsg) {
                    hasApprenticeReminder = true;
                }
            }
            this.activity.getLatestDynamicInfo(hasDynamic, messageIds, dynamicId, firstIsDynamic);
            if (!hasGreenReminder) {
                this.activity.setGreenReminder();
            }
            if (!hasEscortReminder && this.result.isEscort())
                this.activity.setTipsForOldUsers();

            if (!hasApprenticeReminder) {
                this.activity.setApprenticeReminder();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
