/*
 * Rong IM message content for a room invitation, whose data is read into the nested Data class.
 * jsonData, the text of the body's "data" value, is the only field that encode sends or that is
 * written to a parcel. getData builds Data from it and caches the result.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.renranex.roar.utils.JsonUtils;
import com.renranex.roar.utils.LogUtils;
import java.io.Serializable;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Invitation to come to the voice room the sender is in. Its body is {"data": {...}}; the data is kept as JSON and read when first asked for.
 */
@MessageTag(value = "room.invite_into", flag = 3)
public class RCInviteIntoRoomMsg extends MessageContent {

    public static final Parcelable.Creator<RCInviteIntoRoomMsg> CREATOR = new RCInviteIntoRoomMsgCreator();

    public static Parcelable.Creator<RCInviteIntoRoomMsg> getCREATOR() {
        return CREATOR;
    }

    private String jsonData;
    private Data parsed;

    public RCInviteIntoRoomMsg(byte[] bytes) {
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            // A missing "data" key leaves jsonData null. encode then writes "{}" and getData
            // returns null.
            Object data = json.opt("data");
            jsonData = data == null ? null : data.toString();
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
    }

    public RCInviteIntoRoomMsg(Parcel in) {
        jsonData = ParcelUtils.readFromParcel(in);
    }

    /** @param jsonData the JSON of the data */
    public RCInviteIntoRoomMsg(String jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (jsonData != null) json.put("data", new JSONObject(jsonData));
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public Data getData() {
        if (parsed == null && jsonData != null) {
            // Once a Data is cached, later calls return that same object. A null parse result is
            // tried again on the next call.
            parsed = JsonUtils.fromJsonString(jsonData, Data.class);
        }
        return parsed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, jsonData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The room the sender is in. */
    public static class Data implements Serializable {
        String roomId;
        String roomName;
        int userSex;

        public String getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getUserSex() {
            return userSex;
        }
    }
}
