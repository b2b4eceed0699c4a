package com.renranex.roar.config;

/**
 * Addresses and ids used by the socket, voice engine and red packet screens; they come from
 * {@link UrlConfig}.
 */
public class AppConfig {

    public static String getGWSSocketUrl() {
        return UrlConfig.getGWSSocketUrl();
    }

    public static String getAgorAppId() {
        return UrlConfig.getAgorAppId();
    }

    public static String getRedPacketDesc() {
        return UrlConfig.getRedPacketDesc();
    }
}
