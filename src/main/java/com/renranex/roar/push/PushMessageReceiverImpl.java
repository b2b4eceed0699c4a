/*
 * Turns a clicked vivo notification into a RongCloud PushNotificationMessage and hands it to
 * PushManager as a VIVO click. The conversion reads the JSON in the "rc" parameter for
 * conversation type, sender, object name, target id, source type, push id and optional ext. It
 * takes title and content from the notification itself and the "appData" parameter as push data.
 * The push flag is set to "true", so RCPushMessageReceiver routes a system click by that push
 * data. A JSON error drops the click.
 */
package com.renranex.roar.push;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.model.UPSNotificationMessage;

import io.rong.common.rlog.RLog;
import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.platform.vivo.VivoPushMessageReceiver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiverImpl extends VivoPushMessageReceiver {
    private final String TAG = PushMessageReceiverImpl.class.getSimpleName();

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        io.rong.push.common.RLog.v(TAG, "onNotificationMessageClicked is called. " + msg.getContent());
        PushNotificationMessage pushMessageTemp = transformToPushMessage(msg);
        if (pushMessageTemp != null) {
            PushManager.getInstance().onNotificationMessageClicked(context, PushType.VIVO, pushMessageTemp);
        }
    }

    /**
     * Returns null when the rc JSON cannot be parsed or read; exceptions other than JSONException
     * are not caught here and reach the caller.
     */
    private PushNotificationMessage transformToPushMessage(UPSNotificationMessage msg) {
        PushNotificationMessage pushMessage;
        try {
            Map<String, String> params = msg.getParams();
            String rc = params.get("rc");
            JSONObject jsonRc = new JSONObject(rc);
            pushMessage = new PushNotificationMessage();
            String conversationTypeStr = jsonRc.optString("conversationType");
            // An empty or non-numeric conversationType leaves 0, which is what setValue then
            // receives.
            int conversationTypeValue = 0;
            if (!TextUtils.isEmpty(conversationTypeStr)) {
                try {
                    conversationTypeValue = Integer.parseInt(conversationTypeStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            RongPushClient.ConversationType conversationType = RongPushClient.ConversationType
                    .setValue(conversationTypeValue);
            pushMessage.setConversationType(conversationType);

            // Only conversations that are not discussion, group or chatroom get a target. Both
            // target id and target user name reuse fromUserId.
            if (!conversationType.equals(RongPushClient.ConversationType.DISCUSSION)
                    && !conversationType.equals(RongPushClient.ConversationType.GROUP)
                    && !conversationType.equals(RongPushClient.ConversationType.CHATROOM)) {
                pushMessage.setTargetId(jsonRc.optString("fromUserId"));
                pushMessage.setTargetUserName(jsonRc.optString("fromUserId"));
            }

            pushMessage.setObjectName(jsonRc.optString("objectName"));
            pushMessage.setSenderId(jsonRc.optString("fromUserId"));
            pushMessage.setSenderName(jsonRc.optString("fromUserId"));
            pushMessage.setPushTitle(msg.getTitle());
            pushMessage.setPushContent(msg.getContent());
            pushMessage.setPushData(params.get("appData"));
            // With "true", RCPushMessageReceiver routes a system click by pushData instead of
            // fetching the message by push id.
            pushMessage.setPushFlag("true");
            PushNotificationMessage.PushSourceType defaultValue = PushNotificationMessage.PushSourceType.FROM_ADMIN;

            String targetId = jsonRc.optString("tId");
            String sourceType_s = jsonRc.optString("sourceType");
            String pushid = jsonRc.optString("id");
            PushNotificationMessage.PushSourceType sourceType;
            // sourceType is used as an ordinal into PushSourceType.values(), so "1" selects the
            // second constant. A non-numeric value throws NumberFormatException and an
            // out-of-range one ArrayIndexOutOfBoundsException, and the catch below handles
            // neither.
            if (!TextUtils.isEmpty(sourceType_s)) {
                sourceType = PushNotificationMessage.PushSourceType.values()[Integer
                        .parseInt(sourceType_s)];
            } else {
                sourceType = defaultValue;
            }
            pushMessage.setToId(targetId);
            pushMessage.setSourceType(sourceType);
            pushMessage.setPushId(pushid);
            // has() guards against a missing key; if "ext" exists but is not an object,
            // getJSONObject throws JSONException and the whole message becomes null.
            if (jsonRc.has("ext") && jsonRc.getJSONObject("ext") != null) {
                pushMessage.setExtra(jsonRc.getJSONObject("ext").toString());
            }
        } catch (JSONException e) {
            RLog.e("PushUtils", e.getMessage());
            return null;
        }
        return pushMessage;
    }
}
