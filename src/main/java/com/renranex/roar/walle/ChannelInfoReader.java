package com.renranex.roar.walle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel written into an APK's signing block: a JSON object under
 * {@link #CHANNEL_BLOCK_ID} whose "channel" key is the channel and whose other keys are extras.
 */
final class ChannelInfoReader {

    static final int CHANNEL_BLOCK_ID = 0x71777777;
    static final String CHANNEL_KEY = "channel";

    private ChannelInfoReader() {
    }

    /** The channel and extras, or null when the APK carries none. */
    static ChannelInfo get(File apk) {
        Map<String, String> map = getMap(apk);
        if (map == null) {
            return null;
        }
        String channel = map.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, map);
    }

    /** All keys of the channel JSON, or null when the APK carries none. */
    static Map<String, String> getMap(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        String raw = ApkSigningBlockReader.getString(apk, CHANNEL_BLOCK_ID);
        if (raw == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(raw);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                map.put(k, json.optString(k));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
