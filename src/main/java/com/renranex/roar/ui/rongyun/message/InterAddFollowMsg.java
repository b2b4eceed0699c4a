/*
 * Carries a follow-each-other chat message for the IM library as one JSON string, content, whose
 * "data" member is parsed on demand into EachAddFollowIds. The byte constructor and encode convert
 * to and from the wire form, a UTF-8 JSON object with a single "content" key. The Parcel
 * constructor and writeToParcel move only content between processes, so after either path the
 * typed value has to be rebuilt from content by getCpTask.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;

import com.renranex.roar.result.EachAddFollowIds;
import com.renranex.roar.utils.JsonUtils;
import com.renranex.roar.utils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相互关注的消息
 */

@MessageTag(value = "user.follow_each_other", flag = 3)
public class InterAddFollowMsg extends MessageContent {

    public InterAddFollowMsg(String content) {
        this.content = content;
    }

    public static Creator<InterAddFollowMsg> getCREATOR() {
        return CREATOR;
    }

    /**
     * Raw JSON text of the message and the only state that is encoded or parceled.
     */
    private String content;
    /**
     * Cache written by getCpTask or setCpTask; it is neither encoded nor parceled.
     */
    private EachAddFollowIds ids;

    public InterAddFollowMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.i("xxxxx", "CustomizeMessage () UnsupportedEncodingException");
        }
        try {
            // If "content" is absent, content stays null. Example: the bytes of
            // {"content":"{\"data\":{}}"} leave content as {"data":{}}.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content"))
                content = jsonObject.optString("content");
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null content removes the key, so the bytes are {} and decode back to a null
            // content.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding throws, so callers get null instead of bytes.
        return null;
    }

    public String getContent() {
        return content;
    }

    public EachAddFollowIds getCpTask() {
        // With no content, the value from setCpTask, or null, is returned without parsing.
        if (content == null) {
            return ids;
        }
        try {
            // Parsed again on every call. When "data" is missing or the JSON is invalid, the
            // earlier cached value is returned unchanged.
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("data"))
                ids = JsonUtils.fromJsonString(jsonObject.optString("data"), EachAddFollowIds.class);
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        return ids;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCpTask(EachAddFollowIds cpTask) {
        this.ids = cpTask;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    public InterAddFollowMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<InterAddFollowMsg> CREATOR = new InterAddFollowMsgCreator();

}
