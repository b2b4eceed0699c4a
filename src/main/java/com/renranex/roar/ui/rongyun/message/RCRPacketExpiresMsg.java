/*
 * Holds a chat message tagged "chat_red_packet.expires" whose only persisted state is the string
 * content, which itself holds JSON with a "data" member. On the wire the bytes are UTF-8 JSON of
 * the form {"content": ...}: encode writes this wrapper and the byte constructor reads it back.
 * Parceling carries only content. getRedPacketExpires parses content again on each call into a
 * RredPacketExpires, keeping the result in a field that the setter can also fill.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.renranex.roar.result.RredPacketExpires;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.JsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "chat_red_packet.expires", flag = 3)
public class RCRPacketExpiresMsg extends MessageContent {

    private String content;
    /**
     * Result of the last getRedPacketExpires call or of the setter, returned as is when content is
     * null, unparsable, or has no "data" key.
     */
    private RredPacketExpires redPacketExpires;

    public static final Parcelable.Creator<RCRPacketExpiresMsg> CREATOR = new RedPacketExpiresMsgCreator();
    public static Parcelable.Creator<RCRPacketExpiresMsg> getCREATOR() {
        return CREATOR;
    }


    /**
     * A payload without a "content" key leaves content null. JSON errors are logged, not thrown,
     * so a bad payload still yields an instance.
     */
    public RCRPacketExpiresMsg(byte[] bytes) {

        String jsonStr = null;

        try {
            jsonStr = new String(bytes, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            LogUtils.i("xxxxx", "CustomizeMessage () UnsupportedEncodingException");
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content"))
                content = jsonObject.optString("content");
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }


    }

    /**
     * Only content crosses the parcel; redPacketExpires is rebuilt from it by getRedPacketExpires.
     */
    public RCRPacketExpiresMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public RCRPacketExpiresMsg(String content) {
        this.content = content;
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so a null content encodes as
            // "{}".
            jsonObj.put("content", content);
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding is unavailable.
        return null;
    }

    public String getContent() {
        return content;
    }

    /**
     * Example: content {"data":{"a":1}} makes optString return the text {"a":1}, which JsonUtils
     * maps to RredPacketExpires and which overwrites the field on every call.
     */
    public RredPacketExpires getRedPacketExpires() {
        if (content == null) {
            return redPacketExpires;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("data"))
                redPacketExpires = JsonUtils.fromJsonString(jsonObject.optString("data"), RredPacketExpires.class);

        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        return redPacketExpires;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRedPacketExpires(RredPacketExpires redPacketExpires) {
        this.redPacketExpires = redPacketExpires;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);

    }

    @Override
    public int describeContents() {
        return 0;
    }


}
