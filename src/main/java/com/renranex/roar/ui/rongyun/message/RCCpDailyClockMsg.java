/*
 * Carries a CP daily check-in chat message as one JSON string, content, whose "data" member
 * getCpTask turns into a CPTask when asked. On the wire it is a UTF-8 JSON object holding just a
 * "content" key, written by encode and read by the byte constructor. Parceling copies content
 * alone, so a parceled copy starts with no cached CPTask until getCpTask parses content again.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;

import com.renranex.roar.result.CPTask;
import com.renranex.roar.utils.JsonUtils;
import com.renranex.roar.utils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CP每日打卡私信
 */

@MessageTag(value = "user_cp.daily_clock", flag = 3)
public class RCCpDailyClockMsg extends MessageContent {

    public RCCpDailyClockMsg(String content) {
        this.content = content;
    }

    public static Creator<RCCpDailyClockMsg> getCREATOR() {
        return CREATOR;
    }

    /**
     * Raw JSON text; the only field that is encoded or parceled.
     */
    private String content;
    /**
     * Parsed result kept by getCpTask or setCpTask; never sent on the wire.
     */
    private CPTask cpTask;

    public RCCpDailyClockMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.i("xxxxx", "CustomizeMessage () UnsupportedEncodingException");
        }
        try {
            // A missing "content" key leaves content null. For {"content":"{\"data\":{}}"} content
            // becomes {"data":{}}.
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
            // Putting a null content drops the key, giving {} on the wire, which decodes back to
            // null content.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only reached if UTF-8 encoding throws; the caller then receives null.
        return null;
    }

    public String getContent() {
        return content;
    }

    public CPTask getCpTask() {
        // Without content, whatever setCpTask stored, or null, comes back unparsed.
        if (content == null) {
            return cpTask;
        }
        try {
            // Each call parses afresh. If "data" is absent or the text is not valid JSON, the
            // previously cached CPTask is returned.
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("data"))
                cpTask = JsonUtils.fromJsonString(jsonObject.optString("data"), CPTask.class);
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        return cpTask;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCpTask(CPTask cpTask) {
        this.cpTask = cpTask;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only content goes into the parcel; the Parcel constructor must read back exactly this
        // one string.
        ParcelUtils.writeToParcel(dest, content);
    }

    public RCCpDailyClockMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<RCCpDailyClockMsg> CREATOR = new DailyClockMsgCreator();

}
