/*
 * Receives RongCloud push callbacks. An arrival resets the PushRouter log and records the push
 * type. A click on a SYSTEM conversation is handled here. With push flag "false" the message is
 * fetched by push id and finished in PushMessageCallback. With "true" the pushData JSON is parsed,
 * reported through reportClickPushEvent and passed to PushRouter. Other clicks return false, after
 * notifying observers to close the open conversation screen when the push comes from a different
 * sender.
 */
package com.renranex.roar.push;

import android.content.Context;
import android.text.TextUtils;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.PushMessage;
import com.renranex.roar.ui.rongyun.ConversationDynamicActivity;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.JsonUtils;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.PushRouter;

import io.rong.imlib.RongIMClient;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class RCPushMessageReceiver extends PushMessageReceiver {

    private static final String TAG = "RCPushMessageReceiver";

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage
            pushNotificationMessage) {
        LogUtils.i(TAG, "onNotificationMessageArrived pushType = " + pushType.getName());
        // Clearing on arrival means the log holds entries from the latest arrival onward; click
        // entries are appended after it.
        PushRouter.Companion.clearPushLog();
        PushRouter.Companion.addPushLog("onNotificationMessageArrived pushType = " + pushType.getName());
        return false;
    }


    /**
     * 点击通知：系统会话的推送按推送数据处理
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        LogUtils.i(TAG, "onNotificationMessageClicked pushType = " + pushType.getName());
        PushRouter.Companion.addPushLog("onNotificationMessageClicked pushType = " + pushType.getName());
        RongPushClient.ConversationType conversationType = pushNotificationMessage.getConversationType();
        if (conversationType == RongPushClient.ConversationType.SYSTEM) {
            // A system push whose flag is neither "false" nor "true" falls through to the sender
            // check below.
            if (pushNotificationMessage.getPushFlag().equals("false")) {
                RongIMClient.getInstance().getMessageByUid(pushNotificationMessage.getPushId(),
                        new PushMessageCallback(this));
                // Returns true before the fetch completes; routing happens later in
                // PushMessageCallback.onSuccess.
                return true;
            } else if (pushNotificationMessage.getPushFlag().equals("true")) {
                String jsonPushData = pushNotificationMessage.getPushData();
                if (!TextUtils.isEmpty(jsonPushData)) {
                    PushRouter.Companion.addPushLog(jsonPushData);
                    PushMessage message = JsonUtils.fromJsonString(jsonPushData, PushMessage.class);
                    if (message != null) {
                        String desc = message.getDesc();
                        reportClickPushEvent(desc);
                    }
                    // Called even when parsing produced null.
                    PushRouter.execute(message,false);
                }
                // Also returns true when pushData is empty, in which case nothing is routed or
                // reported.
                return true;
            }
        }
        // The kill notice goes out only when a current target id is set and differs from the push
        // sender; a matching sender or no target leaves the screen alone.
        String currentTargetId = ConversationDynamicActivity.currentTargetId;
        if(currentTargetId!=null && pushNotificationMessage!=null && !currentTargetId.equals(pushNotificationMessage.getSenderId())){
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KILL_CONVERSATION_ACTIVITY);
        }
        return false;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        super.onThirdPartyPushState(pushType, action, resultCode);
    }

    /**
     * Shared with PushMessageCallback. It sends the click-push event with desc under
     * PushContentType; with org.json, putting a null desc removes that key, so the event is sent
     * without it.
     */
    public static void reportClickPushEvent(String desc) {
        JSONObject growingJsonObject = new JSONObject();
        try {

            String contentType = desc;
            growingJsonObject.put("PushContentType", contentType);
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getP_ClickPush(), growingJsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
