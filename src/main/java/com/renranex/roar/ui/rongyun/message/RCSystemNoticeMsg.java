/*
 * Holds a message tagged "system.notice" that keeps its payload as raw text in jsonData and
 * exposes one field, text, through Data. The byte constructor stores the UTF-8 text unparsed, and
 * encode wraps jsonData under "content". getData expects two levels: a "content" string holding
 * JSON whose "data" object becomes Data. The parcel carries jsonData alone.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.JsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "system.notice", flag = 3)
public class RCSystemNoticeMsg extends MessageContent {

    private String jsonData;
    /**
     * Holds the last Data that parsed or was set through setRedPacketGenerateOk. getData returns
     * it unchanged when the nested lookup fails.
     */
    private Data data;

    public static final Parcelable.Creator<RCSystemNoticeMsg> CREATOR = new RCSystemNoticeMsgCreator();

    public static Parcelable.Creator<RCSystemNoticeMsg> getCREATOR() {
        return CREATOR;
    }


    /**
     * Stores the whole decoded payload; the nested structure is only checked later, in getData.
     */
    public RCSystemNoticeMsg(byte[] bytes) {

        try {
            jsonData = new String(bytes, "UTF-8");
            LogUtils.i("xxxxx", jsonData);
        } catch (UnsupportedEncodingException e) {
            LogUtils.i("xxxxx", "CustomizeMessage () UnsupportedEncodingException");
        }


    }

    public RCSystemNoticeMsg(Parcel in) {
        jsonData = ParcelUtils.readFromParcel(in);
        LogUtils.i("xxxxx", jsonData);
    }

    public RCSystemNoticeMsg(String content) {
        this.jsonData = content;
    }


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
     * Example: jsonData {"content":"{\"data\":{\"text\":\"hi\"}}"} takes the inner string, then
     * its "data" object, giving Data with text "hi". A missing key or a non-JSON layer throws
     * JSONException, which is printed, and the earlier data is returned.
     */
    public Data getData() {
        LogUtils.i("xxxx", "getData()=" + jsonData);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String content = jsonObject.getString("content");
            JSONObject contentObject = new JSONObject(content);
            JSONObject dataObject = contentObject.getJSONObject("data");
            data = JsonUtils.fromJsonString(dataObject.toString(), Data.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;

    }

    /**
     * Sets the Data returned by getData whenever the nested parse fails.
     */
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

    public static class Data implements Serializable {

        String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
