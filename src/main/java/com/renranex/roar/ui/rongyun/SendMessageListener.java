/*
 * Pre-send and post-send hook for the activity's conversation. onSend runs a chain of gates, a
 * risk check for flagged users, a chat limit and a content check for text, image and GIF, and
 * returns null in place of the message as soon as one fails. A message that passes gets the app
 * version, message id, package and, when set, the source written into its extra JSON. onSent
 * records a tracking event on success and then updates the activity's chat and welcome-reply
 * state.
 */
package com.renranex.roar.ui.rongyun;

import android.text.TextUtils;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper;
import com.renranex.roar.ui.jchat.JChatHelper;
import com.renranex.roar.utils.AppInfoHolder;
import com.renranex.roar.utils.GuideWaitingManager;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.SourceManager;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.UserHelper;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SendMessageListener implements RongIM.OnSendMessageListener {

    final ConversationDynamicActivity activity;

    SendMessageListener(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message onSend(Message message) {
        // The risk gate applies only to users flagged by getAdSuspiciousUser and is bypassed
        // whenever the activity has set riskCheckSkipped.
        if (UserHelper.getUserInfo() != null &&
                UserHelper.getUserInfo().getAdSuspiciousUser() &&
                !activity.riskCheckSkipped) {
            // Only the newest message of the private conversation is read. With none, the flagged
            // user would be opening the chat and is stopped with the dialog; if the newest was
            // sent by this user, a second message in a row is stopped unless
            // consecutiveSendAllowed is set.
            List<Message> list = RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE,
                    activity.targetId, 1);
            if (list == null || list.isEmpty()) {
                RealNameRiskDialogHelper.INSTANCE.showDialog(activity, "私聊");
                return null;
            } else {
                Message msg = list.get(0);
                // The user id is turned into its string form so it can be compared with
                // getSenderUserId.
                if (msg != null &&
                        (UserHelper.getUserId() + "").equals(msg.getSenderUserId()) &&
                        !activity.consecutiveSendAllowed) {
                    RealNameRiskDialogHelper.INSTANCE.showDialog(activity, "私聊");
                    return null;
                }
            }
        }
        // The target is recorded before the limit check and removed again when the limit applies,
        // so a blocked send undoes the record made here.
        JChatHelper.saveChattedUser(activity.targetId);
        if (JChatHelper.isSendLimited()) {
            JChatHelper.removeChattedUser(activity.targetId);
            ToastUtils.showToast(activity.getString(R.string.jmui_send_limited));
            return null;
        }
        MessageContent messageContent = message.getContent();
        // Voice and other content types skip doSendAndCheckShuMei; only text, image and GIF can be
        // stopped by it.
        if (messageContent instanceof TextMessage || messageContent instanceof ImageMessage || messageContent instanceof GIFMessage) {
            if (!activity.doSendAndCheckShuMei(message)) {
                return null;
            }
        }
        String msg_2 = activity.getMessageId();
        LogUtils.e("getEscortNoMoney", "money viewmessage_Id==== " + msg_2);

        // 把来源、版本、消息 id 和包名写进消息的 extra
        if (!TextUtils.isEmpty(SourceManager.INSTANCE.getSource())) {
            // Existing extra JSON is kept and extended, and a null or empty extra starts a new
            // object, so {"a":1} becomes a with source, app_version, message_id and package added.
            // If the extra is not valid JSON, the JSONException skips the rest of this block,
            // SourceManager.clear included, and the message keeps its old extra.
            try {
                String extra = message.getExtra();
                JSONObject jsonObj;
                if (extra != null && !TextUtils.isEmpty(extra)) {
                    jsonObj = new JSONObject(extra);
                } else {
                    jsonObj = new JSONObject();
                }
                jsonObj.put("source", SourceManager.INSTANCE.getSource());
                jsonObj.put("app_version", AppInfoHolder.INSTANCE.getProcessAppVersion());
                jsonObj.put("message_id", msg_2);
                if (activity.getApplicationInfo() != null) {
                    jsonObj.put("package", activity.getApplicationInfo().packageName);
                }
                // The source is used once: it is cleared after being copied, so the next message
                // carries none unless it is set again.
                SourceManager.INSTANCE.clear();
                message.setExtra(jsonObj.toString());
                LogUtils.i("xxxx", jsonObj.toString());
                // The same JSON is copied onto text, image, voice and GIF content; other content
                // types carry it only on the Message.
                if (messageContent instanceof TextMessage) {
                    ((TextMessage) messageContent).setExtra(jsonObj.toString());
                } else if (messageContent instanceof ImageMessage) {
                    ((ImageMessage) messageContent).setExtra(jsonObj.toString());
                } else if (messageContent instanceof VoiceMessage) {
                    ((VoiceMessage) messageContent).setExtra(jsonObj.toString());
                } else if (messageContent instanceof GIFMessage) {
                    ((GIFMessage) messageContent).setExtra(jsonObj.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Same steps as the branch above without the source key; SourceManager is still
            // cleared.
            try {
                String extra = message.getExtra();
                JSONObject jsonObj;
                if (extra != null && !TextUtils.isEmpty(extra)) {
                    jsonObj = new JSONObject(extra);
                } else {
                    jsonObj = new JSONObject();
                }
                jsonObj.put("app_version", AppInfoHolder.INSTANCE.getProcessAppVersion());
                jsonObj.put("message_id", msg_2);
                if (activity.getApplicationInfo() != null) {
                    jsonObj.put("package", activity.getApplicationInfo().packageName);
                }
                SourceManager.INSTANCE.clear();
                message.setExtra(jsonObj.toString());
                LogUtils.i("xxxx", jsonObj.toString());
                if (messageContent instanceof TextMessage) {
                    ((TextMessage) messageContent).setExtra(jsonObj.toString());
                } else if (messageContent instanceof ImageMessage) {
                    ((ImageMessage) messageContent).setExtra(jsonObj.toString());
                } else if (messageContent instanceof VoiceMessage) {
                    ((VoiceMessage) messageContent).setExtra(jsonObj.toString());
                } else if (messageContent instanceof GIFMessage) {
                    ((GIFMessage) messageContent).setExtra(jsonObj.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached only by messages that passed every gate, after the extra is written.
        GuideWaitingManager.INSTANCE.checkTaskOnQueue(activity.targetId);
        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        Message.SentStatus sentStatus = message.getSentStatus();
        if (sentStatus == Message.SentStatus.FAILED) {
            if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM) {
                //不在聊天室
            } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION) {
                //不在讨论组
            } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP) {
                //不在群组
            } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST) {
                //你在他的黑名单中
            }
        }
        // 埋点 - 发送私聊
        if (sentMessageErrorCode == null) {
            // Tracking runs only when no error code is given. CommonWordsOrNot is "是" when the
            // extra holds that key, whatever its value, and "否" otherwise or when the extra cannot
            // be parsed; any tracking error is swallowed.
            try {
                String commonwords = "否";
                try {
                    String extra = message.getExtra();
                    if (extra != null && !TextUtils.isEmpty(extra)) {
                        JSONObject jsonObj = new JSONObject(extra);
                        if (jsonObj.has("CommonWordsOrNot"))
                            commonwords = "是";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONObject data = new JSONObject();
                data.put("CommonWordsOrNot", commonwords);
                AbstractGrowingIO.getInstance().track("F_SendPrivateMessageSuccess", data);
            } catch (Exception ignore) {
            }
        }
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) messageContent;
        } else if (messageContent instanceof ImageMessage) {//图片消息
            ImageMessage imageMessage = (ImageMessage) messageContent;
        } else if (messageContent instanceof VoiceMessage) {//语音消息
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
        } else if (messageContent instanceof RichContentMessage) {//图文消息
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
        }
        // These activity updates run on every onSent call, failed sends included.
        activity.sendChat(activity.targetId);
        activity.checkTrackReplyWelcome();
        if (activity.replyHiMsg) {//是否回复欢迎信息
            // The flag is cleared before replyHiMsg() runs, so the reply runs at most once each
            // time the flag is set.
            activity.replyHiMsg = false;
            activity.replyHiMsg();
        }
        return false;
    }
}
