package com.renranex.roar.config;

/**
 * Keys and ids of outside services. They are placeholders: no real key is kept in the source.
 */
public class KeyConfig {

    public static final String appName = "placeholder-app-name";
    public static final String sdkAppKey = "placeholder-onelogin-app-key";
    public static final String SECRET_KEY = "placeholder-secret-key";
    public static final String signKey = "placeholder-sign-key";
    public static final String signingCertificate = "placeholder-signing-certificate";
    public static final String customerServiceId = "placeholder-customer-service-id";
    public static final String customerServiceToken = "placeholder-customer-service-token";
    public static final String customerServiceSessionId = "placeholder-customer-service-session";
    public static final String clientUuid = "placeholder-client-uuid";
    public static final String agoraAppId = "placeholder-agora-app-id";
    public static final String aliPayId = "placeholder-alipay-id";

    /** Where a share goes. */
    public enum ShareType {
        WECHAT,
        WECHAT_FRIENDS,
        QQ,
        QZONE
    }
}
