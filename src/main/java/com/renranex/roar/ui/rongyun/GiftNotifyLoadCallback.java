/*
 * Checks the newest loaded message and plays its gift effect on the conversation screen if it is a
 * gift notification that involves the current chat partner and has not been shown before. Several
 * guards run in order, each returning silently: a null or empty list, a first message that is not
 * a gift notification, no cached user info for targetId, a message id equal to the one recorded in
 * the cached extra JSON, no partner user info, and a gift whose sender and receiver both differ
 * from the partner. Any exception, such as malformed extra JSON, is caught and printed.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.utils.GiftEffectManager;
import com.renranex.roar.utils.UserHelper;

import io.rong.imkit.RongContext;
import io.rong.imkit.message.RCGiftNotifyMsg;
import io.rong.imkit.model.PrivateChatGiftNotify;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.json.JSONObject;

class GiftNotifyLoadCallback extends RongIMClient.ResultCallback<List<Message>> {

    final ConversationDynamicActivity activity;

    GiftNotifyLoadCallback(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onSuccess(List<Message> list) {
        try {
            if (list == null) {
                return;
            }
            if (list.isEmpty()) {
                return;
            }
            Message message = list.get(0);
            if (!(message.getContent() instanceof RCGiftNotifyMsg)) {
                return;
            }
            UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(this.activity.targetId);
            if (userInfo == null) {
                return;
            }
            String extra = userInfo.getExtra();
            JSONObject extraJson = new JSONObject();
            if (extra != null && !extra.isEmpty()) {
                extraJson = new JSONObject(extra);
            }
            // The last shown id defaults to -1 when the key is absent, so without a record only a
            // message id of -1 is skipped; for example, extra {"lashShowGiftMessageId":42} skips
            // message 42 but not 43.
            int lastShownMessageId = !extraJson.has("lashShowGiftMessageId") ? -1 : extraJson.getInt("lashShowGiftMessageId");
            if (lastShownMessageId == message.getMessageId()) {
                return;
            }
            RCGiftNotifyMsg giftNotifyMsg = (RCGiftNotifyMsg) message.getContent();
            if (giftNotifyMsg == null) {
                return;
            }
            PrivateChatGiftNotify.Data giftNotify = giftNotifyMsg.getGiftNotify();
            if (this.activity.targetUserInfo == null) {
                return;
            }
            if (UserHelper.getSimpleUserId(this.activity.targetUserInfo) != giftNotify.getFrom().getId() && UserHelper.getSimpleUserId(this.activity.targetUserInfo) != giftNotify.getTo().getId()) {
                return;
            }
            giftNotify.setMessageId(message.getMessageId());
            GiftEffectManager.INSTANCE.showEffect(this.activity, giftNotify);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
