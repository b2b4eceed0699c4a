/*
 * Custom IM message carrying a friendliness title upgrade as a JSON string in content. The message
 * is encoded to and decoded from UTF-8 JSON with a single "content" key. It is parcelled through
 * that same string. getUpdate parses the nested "data" field of content into a FriendnessUpdate on
 * demand and caches the last result in update.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.renranex.roar.result.FriendnessUpdate;
import com.renranex.roar.utils.JsonUtils;
import com.renranex.roar.utils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "friendliness.title_upgrade", flag = 3)
public class UnLockFriendnessMsg extends MessageContent {
    public static Parcelable.Creator<UnLockFriendnessMsg> getCREATOR() {
        return CREATOR;
    }

    public UnLockFriendnessMsg(String content) {
        this.content = content;
    }

    /**
     * The only field that is encoded and parcelled; update is always rebuilt from it.
     */
    private String content;

    /**
     * Filled by getUpdate or setUpdate. It is neither encoded nor parcelled.
     */
    private FriendnessUpdate update;

    /**
     * Decodes the wire bytes as UTF-8 JSON. If the "content" key is missing, content stays null.
     */
    public UnLockFriendnessMsg(byte[] data) {
        super();
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.i("xxxxx", "CustomizeMessage () UnsupportedEncodingException");
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
    }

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

    public static final Parcelable.Creator<UnLockFriendnessMsg> CREATOR = new UnLockFriendnessMsgCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    public UnLockFriendnessMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Re-parses content on every call. Where content holds a "data" key, its value is read as a
     * JSON string into a FriendnessUpdate. Without that key the previously stored update is
     * returned unchanged. With null content, only a value given through setUpdate can come back.
     */
    public FriendnessUpdate getUpdate() {
        if (content == null) {
            return update;
        }
        try {
            JSONObject jsonObj = new JSONObject(content);
            if (jsonObj.has("data"))
                update = JsonUtils.fromJsonString(jsonObj.optString("data"),FriendnessUpdate.class) ;
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        return update;
    }

    public void setUpdate(FriendnessUpdate update) {
        this.update = update;
    }
}
