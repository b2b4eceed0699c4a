// Stand-in for the ShuMei anti-fraud SDK (com.ishumei.smantifraud.SmAntiFraud), a vendor AAR with native code.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Holds the options given to create() and hands out a device id. Without the vendor's service the
 * id is made on this device once (random, kept in the app's preferences) and reused afterwards;
 * before create() it is "".
 */
public final class SmAntiFraud {
    private static final String PREFS = "smantifraud_standin";
    private static final String KEY_DEVICE_ID = "device_id";

    private static volatile SmOption option;
    private static volatile String deviceId = "";

    private SmAntiFraud() {
    }

    public static final class SmOption {
        private String organization;
        private String channel;
        private String appId;
        private String publicKey;
        private String ainfoKey;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getOrganization() {
            return organization;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChannel() {
            return channel;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public void setAinfoKey(String ainfoKey) {
            this.ainfoKey = ainfoKey;
        }

        public String getAinfoKey() {
            return ainfoKey;
        }
    }

    /** Returns true once the option is kept and the device id is known. */
    public static synchronized boolean create(Context context, SmOption smOption) {
        if (context == null || smOption == null) {
            return false;
        }
        option = smOption;
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        deviceId = id;
        return true;
    }

    public static String getDeviceId() {
        return deviceId;
    }
}
