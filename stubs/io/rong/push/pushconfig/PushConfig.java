// Stand-in for RongCloud push's PushConfig: which vendor push channels are on, with their keys.
package io.rong.push.pushconfig;

public class PushConfig {
    private String miAppId;
    private String miAppKey;
    private boolean hwEnabled;
    private String oppoAppKey;
    private String oppoAppSecret;
    private boolean vivoEnabled;
    private boolean fcmEnabled;

    public String getMiAppId() { return miAppId; }
    public String getMiAppKey() { return miAppKey; }
    public boolean isEnableMiPush() { return miAppId != null && miAppKey != null; }
    public boolean isEnableHWPush() { return hwEnabled; }
    public String getOppoAppKey() { return oppoAppKey; }
    public String getOppoAppSecret() { return oppoAppSecret; }
    public boolean isEnableOppoPush() { return oppoAppKey != null && oppoAppSecret != null; }
    public boolean isEnableVivoPush() { return vivoEnabled; }
    public boolean isEnableFCM() { return fcmEnabled; }

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder() {
        }

        public Builder enableMiPush(String appId, String appKey) {
            config.miAppId = appId;
            config.miAppKey = appKey;
            return this;
        }

        public Builder enableHWPush(boolean enabled) {
            config.hwEnabled = enabled;
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            config.oppoAppKey = appKey;
            config.oppoAppSecret = appSecret;
            return this;
        }

        public Builder enableVivoPush(boolean enabled) {
            config.vivoEnabled = enabled;
            return this;
        }

        public Builder enableFCM(boolean enabled) {
            config.fcmEnabled = enabled;
            return this;
        }

        public PushConfig build() {
            PushConfig copy = new PushConfig();
            copy.miAppId = config.miAppId;
            copy.miAppKey = config.miAppKey;
            copy.hwEnabled = config.hwEnabled;
            copy.oppoAppKey = config.oppoAppKey;
            copy.oppoAppSecret = config.oppoAppSecret;
            copy.vivoEnabled = config.vivoEnabled;
            copy.fcmEnabled = config.fcmEnabled;
            return copy;
        }
    }
}
