// Part of the RongCloud IM stand-in: JSON helpers shared by the built-in message bodies.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

final class MessageJson {
    private MessageJson() {
    }

    static JSONObject parse(byte[] data) {
        if (data == null) return new JSONObject();
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Reads the fields every body shares (user, extra) back into the body; returns extra. */
    static String readCommon(JSONObject json, MessageContent content) {
        JSONObject user = json.optJSONObject("user");
        if (user != null) content.setUserInfo(UserInfo.fromJson(user));
        return json.has("extra") ? json.optString("extra") : null;
    }

    static byte[] finish(JSONObject json, MessageContent content, String extra) {
        try {
            if (extra != null) json.put("extra", extra);
            if (content.getJSONUserInfo() != null) json.put("user", content.getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    static void put(JSONObject json, String key, Object value) {
        try {
            if (value instanceof Uri) value = value.toString();
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    static Uri uri(JSONObject json, String key) {
        String s = json.optString(key, "");
        return s.isEmpty() ? null : Uri.parse(s);
    }

    static String str(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }
}
