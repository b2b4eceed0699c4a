/*
 * Holds a chat message tagged "chat_red_packet.generate_ok". Its persisted state is the string
 * content, JSON that nests the payload under "data". encode wraps content as {"content": ...} in
 * UTF-8, the byte constructor unwraps that same key, and the parcel form carries content alone.
 * getRedPacketGenerateOk maps the "data" part to a RedPacketGenerateOk on demand and keeps it in a
 * field shared with the setter.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.renranex.roar.result.RedPacketGenerateOk;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.JsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "chat_red_packet.generate_ok", flag = 3)
public class RCRPacketGenerateOkMsg extends MessageContent {

    private String content;
    /**
     * Last value from getRedPacketGenerateOk or the setter. It is the fallback result when content
     * is null, fails to parse, or lacks "data".
     */
    private RedPacketGenerateOk redPacketGenerateOk;

    public static final Parcelable.Creator<RCRPacketGenerateOkMsg> CREATOR = new RedPacketGenerateOkMsgCreator();
    public static Parcelable.Creator<RCRPacketGenerateOkMsg> getCREATOR() {
        return CREATOR;
    }


    /**
     * Failures are logged, and content then stays null instead of the constructor throwing. Any
     * other keys in the payload are dropped.
     */
    public RCRPacketGenerateOkMsg(byte[] bytes) {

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
     * Restores only content; redPacketGenerateOk is derived again later, not parcelled.
     */
    public RCRPacketGenerateOkMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public RCRPacketGenerateOkMsg(String content) {
        this.content = content;
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null content drops the key, because org.json's put removes a mapping given null.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only reached if the UTF-8 charset cannot be used.
        return null;
    }

    public String getContent() {
        return content;
    }

    /**
     * Parses on each call, not once. For content {"data":{"k":"v"}}, the "data" value is read back
     * as the text {"k":"v"} and mapped to RedPacketGenerateOk. A value set through the setter
     * survives only if content is null or the parse does not reach "data".
     */
    public RedPacketGenerateOk getRedPacketGenerateOk() {
        if (content == null) {
            return redPacketGenerateOk;
        }

        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("data"))
                redPacketGenerateOk = JsonUtils.fromJsonString(jsonObject.optString("data"), RedPacketGenerateOk.class);

        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        return redPacketGenerateOk;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRedPacketGenerateOk(RedPacketGenerateOk redPacketGenerateOk) {
        this.redPacketGenerateOk = redPacketGenerateOk;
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
