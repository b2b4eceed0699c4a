/*
 * Holds a chat message tagged "share_room.report" whose single persisted string, content, nests
 * the shared room payload under "data". Bytes are UTF-8 JSON {"content": ...}, written by encode
 * and read by the byte constructor, and parceling moves content only. getShareRoomInfo maps "data"
 * to ShareRoomData on each call, keeping the result in a field that setRedPacketGenerateOk also
 * writes.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.renranex.roar.result.ShareRoomData;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.JsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "share_room.report", flag = 3)
public class RCShareRoomMsg extends MessageContent {

    private String content;
    /**
     * Fallback for getShareRoomInfo when content is null, not JSON, or lacks "data". It is
     * otherwise replaced on each call.
     */
    private ShareRoomData shareRoomInfo;

    public static final Parcelable.Creator<RCShareRoomMsg> CREATOR = new ShareRoomMsgCreator();

    public static Parcelable.Creator<RCShareRoomMsg> getCREATOR() {
        return CREATOR;
    }


    /**
     * Reads the "content" key only. On a missing key or bad JSON, content stays null and the error
     * is logged.
     */
    public RCShareRoomMsg(byte[] bytes) {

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
     * Counterpart of writeToParcel, which writes the content string alone.
     */
    public RCShareRoomMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public RCShareRoomMsg(String content) {
        this.content = content;
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null content drops the key, because org.json's put removes a name whose value is
            // null.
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
     * Example: content {"data":{"r":"1"}} hands the text {"r":"1"} to JsonUtils, and the
     * ShareRoomData it returns replaces the field.
     */
    public ShareRoomData getShareRoomInfo() {
        if (content == null) {
            return shareRoomInfo;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("data"))
                shareRoomInfo = JsonUtils.fromJsonString(jsonObject.optString("data"), ShareRoomData.class);

        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        return shareRoomInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Sets the ShareRoomData cache, despite the method name.
     */
    public void setRedPacketGenerateOk(ShareRoomData shareRoomInfo) {
        this.shareRoomInfo = shareRoomInfo;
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
