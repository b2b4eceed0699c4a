package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.renranex.roar.utils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flag 3 combines the SDK's persist (1) and count (2) flags. The tag value is the routing name
 * senders must use.
 */
@MessageTag(value = "chat_escort_authentication_info", flag = 3)
public class RCRPacketEscortAuthenticationMsg extends MessageContent {

    private String content;

    public static final Parcelable.Creator<RCRPacketEscortAuthenticationMsg> CREATOR = new EscortAuthenticationMsgCreator();
    public static Parcelable.Creator<RCRPacketEscortAuthenticationMsg> getCREATOR() {
        return CREATOR;
    }


    /**
     * Keeps only the "content" string. A missing key or unparseable bytes leave content null, with
     * the error only logged.
     */
    public RCRPacketEscortAuthenticationMsg(byte[] bytes) {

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
     * Parcelling carries content only, matching writeToParcel.
     */
    public RCRPacketEscortAuthenticationMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public RCRPacketEscortAuthenticationMsg(String content) {
        this.content = content;
    }


    /**
     * Produces {"content": "..."}, the shape the byte constructor expects. The null return cannot
     * happen because UTF-8 is always available.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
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


    public void setContent(String content) {
        this.content = content;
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
