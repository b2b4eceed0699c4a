/*
 * Reads the welcome-template id from the first message of a RongIM query result. Text, image,
 * voice and rich-content messages each carry an extra string. When that string is non-empty it is
 * parsed as JSON, its auto_template_id is stored on the activity as welcomeMessageId, and
 * checkTrackSeeWelcome runs. Other content types, empty lists and query errors change nothing.
 */
package com.renranex.roar.ui.rongyun;

import android.text.TextUtils;

import com.renranex.roar.utils.LogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class TemplateIdCallback extends RongIMClient.ResultCallback<List<Message>> {
    final ConversationDynamicActivity activity;

    TemplateIdCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        // Only index 0 is examined, so later messages in the list never affect welcomeMessageId.
        if(messages!=null && messages.size()>0){
            Message message = messages.get(0);
            // The four branches run identical steps and differ only in the content class they cast
            // to.
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                try {
                    if(!TextUtils.isEmpty(textMessage.getExtra())){
                        // Malformed JSON throws here and ends in the catch below, with nothing
                        // stored.
                        JSONObject json = new JSONObject(textMessage.getExtra());
                        // getString throws JSONException when the key is missing, so
                        // welcomeMessageId keeps its earlier value and no tracking check runs; an
                        // extra of {"auto_template_id":"7"} sets it to "7".
                        String temp_id = json.getString("auto_template_id");
                        activity.welcomeMessageId = temp_id;
                        LogUtils.i("xxxxx temp_id =",temp_id);
                        // This runs only after welcomeMessageId is assigned, so the check sees the
                        // new id.
                        activity.checkTrackSeeWelcome();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (message.getContent() instanceof ImageMessage) {
                ImageMessage imageMessage = (ImageMessage) message.getContent();
                try {
                    if(!TextUtils.isEmpty(imageMessage.getExtra())){
                        JSONObject json = new JSONObject(imageMessage.getExtra());
                        // Same parsing as the text branch, applied to the image message's extra.
                        String temp_id = json.getString("auto_template_id");
                        activity.welcomeMessageId = temp_id;
                        LogUtils.i("xxxxx temp_id =",temp_id);
                        activity.checkTrackSeeWelcome();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (message.getContent() instanceof VoiceMessage) {
                VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
                try {
                    if(!TextUtils.isEmpty(voiceMessage.getExtra())){
                        JSONObject json = new JSONObject(voiceMessage.getExtra());
                        String temp_id = json.getString("auto_template_id");
                        activity.welcomeMessageId = temp_id;
                        LogUtils.i("xxxxx temp_id =",temp_id);
                        activity.checkTrackSeeWelcome();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (message.getContent() instanceof RichContentMessage) {
                RichContentMessage richContentMessage = (RichContentMessage) message.getContent();
                try {
                    if(!TextUtils.isEmpty(richContentMessage.getExtra())){
                        JSONObject json = new JSONObject(richContentMessage.getExtra());
                        String temp_id = json.getString("auto_template_id");
                        activity.welcomeMessageId = temp_id;
                        LogUtils.i("xxxxx temp_id =",temp_id);
                        activity.checkTrackSeeWelcome();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
