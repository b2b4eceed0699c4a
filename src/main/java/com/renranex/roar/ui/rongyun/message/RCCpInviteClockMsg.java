/*
 * Carries a CP check-in request chat message as one JSON string, content, from which getCpCard
 * lazily parses the "data" member into a CPCard. The byte constructor and encode handle the wire
 * form, a UTF-8 JSON object whose sole key is "content". Parceling transfers content only, so the
 * CPCard is rebuilt by getCpCard on the receiving side.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;

import com.renranex.roar.result.CPCard;
import com.renranex.roar.utils.JsonUtils;
import com.renranex.roar.utils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CP请求打卡私信
 */

@MessageTag(value = "user_cp.invite_clock", flag = 3)
public class RCCpInviteClockMsg extends MessageContent {

    public RCCpInviteClockMsg(String content) {
        this.content = content;
    }

    public static Creator<RCCpInviteClockMsg> getCREATOR() {
        return CREATOR;
    }

    /**
     * Raw JSON text; nothing else is encoded or parceled.
     */
    private String content;
    /**
     * Cached CPCard from getCpCard or setCpCard; it is not sent anywhere.
     */
    private CPCard cpCard;

    public RCCpInviteClockMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.i("xxxxx", "CustomizeMessage () UnsupportedEncodingException");
        }
        try {
            // With no "content" key, content remains null. Example: {"content":"{\"data\":{}}"}
            // sets content to {"data":{}}.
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
            // When content is null the key is removed, so {} is encoded and later decodes to null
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
        // Null is returned only after UTF-8 encoding has thrown.
        return null;
    }

    public String getContent() {
        return content;
    }

    public CPCard getCpCard() {
        // Null content means no parsing; the value from setCpCard, or null, is returned.
        if (content == null) {
            return cpCard;
        }
        try {
            // Re-parsed on each call; a missing "data" or invalid JSON keeps the earlier cached
            // CPCard as the result.
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("data"))
                cpCard = JsonUtils.fromJsonString(jsonObject.optString("data"), CPCard.class);
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        return cpCard;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCpCard(CPCard cpCard) {
        this.cpCard = cpCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the single string that the Parcel constructor reads back.
        ParcelUtils.writeToParcel(dest, content);
    }

    public RCCpInviteClockMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<RCCpInviteClockMsg> CREATOR = new CpInviteClockMsgCreator();

}
