/*
 * Holds a chat message tagged "chat_red_packet.receive_ok", whose persisted state is the string
 * content with the payload nested under its "data" key. encode and the byte constructor agree on a
 * UTF-8 JSON wrapper keyed "content", and parceling keeps only that string. getRedPacketReceiveOk
 * builds a RedPacketReceiveOk from "data" each time it is called. setRedPacketGenerateOk writes
 * the same cached field.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.renranex.roar.result.RedPacketReceiveOk;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.JsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "chat_red_packet.receive_ok", flag = 3)
public class RCRPacketReceiveOkMsg extends MessageContent {

    private String content;
    /**
     * Shared by getRedPacketReceiveOk and setRedPacketGenerateOk. It is returned unchanged
     * whenever content is null, is not JSON, or has no "data" key.
     */
    private RedPacketReceiveOk redPacketReceiveOk;

    public static final Parcelable.Creator<RCRPacketReceiveOkMsg> CREATOR = new RedPacketReceiveOkMsgCreator();
    public static Parcelable.Creator<RCRPacketReceiveOkMsg> getCREATOR() {
        return CREATOR;
    }


    /**
     * Keeps only the "content" value. A payload without it leaves content null, and parse errors
     * are logged rather than thrown.
     */
    public RCRPacketReceiveOkMsg(byte[] bytes) {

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
     * The typed payload is not parcelled; it comes back from content through
     * getRedPacketReceiveOk.
     */
    public RCRPacketReceiveOkMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public RCRPacketReceiveOkMsg(String content) {
        this.content = content;
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json removes the key when given null, so an empty content encodes as "{}".
            jsonObj.put("content", content);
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

    public String getContent() {
        return content;
    }

    /**
     * Example: content {"data":{"x":2}} gives optString the text {"x":2}, which JsonUtils maps to
     * RedPacketReceiveOk and stores over any earlier value.
     */
    public RedPacketReceiveOk getRedPacketReceiveOk() {
        if (content == null) {
            return redPacketReceiveOk;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("data"))
                redPacketReceiveOk = JsonUtils.fromJsonString(jsonObject.optString("data"), RedPacketReceiveOk.class);

        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        return redPacketReceiveOk;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Fills the RedPacketReceiveOk cache. It is overwritten by the next getRedPacketReceiveOk call
     * whose content has a "data" key.
     */
    public void setRedPacketGenerateOk(RedPacketReceiveOk redPacketReceiveOk) {
        this.redPacketReceiveOk = redPacketReceiveOk;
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
