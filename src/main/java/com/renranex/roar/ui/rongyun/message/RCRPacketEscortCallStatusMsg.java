/*
 * Carries an escort call-status payload as one JSON string that arrives from wire bytes, a Parcel
 * or a caller, and leaves through encode or writeToParcel. Only that string is stored in either
 * form, so the parsed object cached by getEscortCallStatus is rebuilt after each decode or
 * unparcel.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.renranex.roar.utils.JsonUtils;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.entity.Message;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Outcome of an escort voice call (answered, missed, ended, ...). Its body is {"data": {...}}; the data is kept as JSON and read when first asked for.
 */
@MessageTag(value = "escort.call_status", flag = 3)
public class RCRPacketEscortCallStatusMsg extends MessageContent {

    public static final Parcelable.Creator<RCRPacketEscortCallStatusMsg> CREATOR = new EscortCallStatusMsgCreator();

    public static Parcelable.Creator<RCRPacketEscortCallStatusMsg> getCREATOR() {
        return CREATOR;
    }

    private String jsonData;
    private Message.EscortCallStatus.Data parsed;

    public RCRPacketEscortCallStatusMsg(byte[] bytes) {
        try {
            // A body without "data" leaves jsonData null, and malformed JSON is only logged and
            // leaves it null too.
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            Object data = json.opt("data");
            jsonData = data == null ? null : data.toString();
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
    }

    public RCRPacketEscortCallStatusMsg(Parcel in) {
        jsonData = ParcelUtils.readFromParcel(in);
    }

    /** @param jsonData the JSON of the data */
    public RCRPacketEscortCallStatusMsg(String jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // A null jsonData, or text that is not a JSON object, encodes as {}.
            if (jsonData != null) json.put("data", new JSONObject(jsonData));
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public Message.EscortCallStatus.Data getEscortCallStatus() {
        // Parsed once and then cached; a null parse result is retried on the next call.
        if (parsed == null && jsonData != null) {
            parsed = JsonUtils.fromJsonString(jsonData, Message.EscortCallStatus.Data.class);
        }
        return parsed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back this single string, so both sides must change
        // together.
        ParcelUtils.writeToParcel(dest, jsonData);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
