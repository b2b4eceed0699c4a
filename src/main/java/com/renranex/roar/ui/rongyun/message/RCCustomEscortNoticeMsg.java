/*
 * Rong IM message content for an escort notice, read as a MessageTemplate. The byte, String and
 * Parcel constructors each fill only jsonData. encode rebuilds a top-level object with that text
 * under "data", and getData turns it into the template on demand and keeps the result.
 */
package com.renranex.roar.ui.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.renranex.roar.utils.JsonUtils;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.entity.MessageTemplate;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Escort service notice, a text template with coloured items. Its body is {"data": {...}}; the data is kept as JSON and read when first asked for.
 */
@MessageTag(value = "escort.notice", flag = 3)
public class RCCustomEscortNoticeMsg extends MessageContent {

    public static final Parcelable.Creator<RCCustomEscortNoticeMsg> CREATOR = new EscortNoticeMsgCreator();

    public static Parcelable.Creator<RCCustomEscortNoticeMsg> getCREATOR() {
        return CREATOR;
    }

    private String jsonData;
    private MessageTemplate parsed;

    public RCCustomEscortNoticeMsg(byte[] bytes) {
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            // opt returns null for a missing key, so a body like {"type":1} leaves jsonData null
            // and getData then returns null.
            Object data = json.opt("data");
            jsonData = data == null ? null : data.toString();
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
    }

    public RCCustomEscortNoticeMsg(Parcel in) {
        jsonData = ParcelUtils.readFromParcel(in);
    }

    /** @param jsonData the JSON of the data */
    public RCCustomEscortNoticeMsg(String jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Parsing jsonData again nests it as an object rather than a quoted string, so the
            // receiver's byte constructor reads back the same object. A null value gives the body
            // "{}".
            if (jsonData != null) json.put("data", new JSONObject(jsonData));
        } catch (JSONException e) {
            LogUtils.e("JSONException", e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public MessageTemplate getData() {
        if (parsed == null && jsonData != null) {
            parsed = JsonUtils.fromJsonString(jsonData, MessageTemplate.class);
        }
        return parsed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the raw text is written, matching the Parcel constructor; the parsed template is
        // not carried.
        ParcelUtils.writeToParcel(dest, jsonData);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
