/*
 * Holds a message tagged "custom-system-message" that keeps the raw received JSON in jsonData and
 * maps it to a Data on request. The byte constructor stores the decoded UTF-8 text without parsing
 * it, while encode wraps jsonData under "content". getData therefore accepts both the bare form
 * and that one-key wrapper. Data exposes a title, image and text, plus a jump target that
 * getPushMessage copies into a PushMessage.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.PushMessage;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.JsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "custom-system-message", flag = 3)
public class RCSystemMsg extends MessageContent {

    /**
     * Raw JSON text, either the bare Data object or a {"content": "<json>"} wrapper. It is the
     * only state written to a parcel.
     */
    private String jsonData;
    /**
     * Last result of getData or the value passed to setRedPacketGenerateOk. getData overwrites it
     * on every call.
     */
    private Data data;

    public static final Parcelable.Creator<RCSystemMsg> CREATOR = new SystemMsgCreator();

    public static Parcelable.Creator<RCSystemMsg> getCREATOR() {
        return CREATOR;
    }


    /**
     * Keeps the payload as text without checking that it is JSON; any parse error shows up only in
     * getData.
     */
    public RCSystemMsg(byte[] bytes) {

        try {
            jsonData = new String(bytes, "UTF-8");
            LogUtils.i("xxxxx", jsonData);
        } catch (UnsupportedEncodingException e) {
            LogUtils.i("xxxxx", "CustomizeMessage () UnsupportedEncodingException");
        }


    }

    /**
     * Restores only jsonData; data is derived again by getData.
     */
    public RCSystemMsg(Parcel in) {
        jsonData = ParcelUtils.readFromParcel(in);
        LogUtils.i("xxxxx", jsonData);
    }

    public RCSystemMsg(String content) {
        this.jsonData = content;
    }


    /**
     * Wraps jsonData as a string under "content". Decoding these bytes keeps that wrapper, which
     * getData unwraps before mapping.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", jsonData);
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps jsonData onto Data on every call, replacing anything set through
     * setRedPacketGenerateOk. A lone "content" string holding a JSON object is mapped instead.
     * Example:
     * {"title":"t","img":"i","content":"c","jumpData":{"type":"a","value":"b"}} gives title "t"
     * and a jump of type "a" and value "b".
     */
    public Data getData() {
        LogUtils.i("xxxx", "getData()=" + jsonData);
        String json = jsonData;
        if (jsonData != null) {
            try {
                JSONObject root = new JSONObject(jsonData);
                // Example: {"content":"{\"title\":\"t\"}"} unwraps to {"title":"t"}, while
                // {"content":"c","title":"t"} has two keys and is mapped as is, giving content
                // "c".
                if (root.length() == 1 && root.opt("content") instanceof String) {
                    String inner = root.getString("content");
                    // Parsed only as a check: an inner string that is not a JSON object throws,
                    // and the catch keeps the whole jsonData.
                    new JSONObject(inner);
                    json = inner;
                }
            } catch (JSONException e) {
                json = jsonData;
            }
        }
        data = JsonUtils.fromJsonString(json, Data.class);
        return data;

    }

    public void setRedPacketGenerateOk(Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, jsonData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are bound by JSON name; only the jump target uses a different key.
     */
    public static class Data implements Serializable {

        String content;

        String img;

        String title;

        /**
         * Filled from the JSON key "jumpData", through the Gson annotation.
         */
        @SerializedName("jumpData")
        SystemPushMessage systemPushMessage;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        /**
         * Returns a new PushMessage built from the jump type and value, or null when the payload
         * had no jumpData.
         */
        public PushMessage getPushMessage() {
            if (systemPushMessage != null) {
                PushMessage pushMessage = new PushMessage();
                pushMessage.setJump_type(systemPushMessage.getJump_type());
                pushMessage.setJump_value(systemPushMessage.getJump_value());
                return pushMessage;
            }

            return null;

        }

        public SystemPushMessage getSystemPushMessage() {
            return systemPushMessage;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }


        public void setSystemPushMessage(SystemPushMessage systemPushMessage) {
            this.systemPushMessage = systemPushMessage;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Jump target whose fields bind to the short JSON keys "type" and "value".
     */
    public static class SystemPushMessage implements Serializable {

        @SerializedName("type")
        String jump_type;

        @SerializedName("value")
        String jump_value;

        public String getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public void setJump_value(String jump_value) {
            this.jump_value = jump_value;
        }
    }
}
