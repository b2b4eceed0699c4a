/*
 * Carries a CP report chat message as one JSON string, content, whose "data" member getCpUsers
 * parses into CPUsers when called. Encoding produces a UTF-8 JSON object with one "content" key
 * and the byte constructor reads it back. The parcel holds content only, so CPUsers must be parsed
 * again from content after unparceling.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;

import com.renranex.roar.result.CPUsers;
import com.renranex.roar.utils.JsonUtils;
import com.renranex.roar.utils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CP报告私信
 */

@MessageTag(value = "user_cp.report", flag = 3)
public class RCCpReportMsg extends MessageContent {

    public RCCpReportMsg(String content) {
        this.content = content;
    }

    public static Creator<RCCpReportMsg> getCREATOR() {
        return CREATOR;
    }

    /**
     * Raw JSON text; the sole encoded and parceled state.
     */
    private String content;
    /**
     * Holds what getCpUsers or setCpUsers last stored; it is not encoded.
     */
    private CPUsers cpUsers;

    public RCCpReportMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.i("xxxxx", "CustomizeMessage () UnsupportedEncodingException");
        }
        try {
            // Absent "content" leaves content null. Given {"content":"{\"data\":{}}"}, content is
            // {"data":{}}.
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
            // Null content drops the key, so {} is encoded and decodes to null content again.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only reached when UTF-8 encoding throws, so callers receive null.
        return null;
    }

    public String getContent() {
        return content;
    }

    public CPUsers getCpUsers() {
        // No content means no parsing: the setter's value, or null, is returned.
        if (content == null) {
            return cpUsers;
        }
        try {
            // Parsed on every call; without "data" or with invalid JSON the previously cached
            // CPUsers is returned.
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("data"))
                cpUsers = JsonUtils.fromJsonString(jsonObject.optString("data"), CPUsers.class);
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        return cpUsers;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCpUsers(CPUsers cpUsers) {
        this.cpUsers = cpUsers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Just content is written, matching the single read in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, content);
    }

    public RCCpReportMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<RCCpReportMsg> CREATOR = new CpReportMsgCreator();

}
