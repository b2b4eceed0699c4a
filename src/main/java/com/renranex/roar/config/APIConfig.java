package com.renranex.roar.config;

/**
 * Page addresses asked for by the room and intimacy screens; they come from {@link UrlConfig}.
 */
public class APIConfig {

    public static String getShareUrl() {
        return UrlConfig.getShareUrl();
    }

    public static String getPageIntimacyLimitUrl() {
        return UrlConfig.getPageIntimacyLimitUrl();
    }
}
