// Stand-in for RongCloud push's RongPushClient: holds the push configuration. No vendor push service
// is reachable here, so notifications only come from PushManager's entry points.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {

    public enum ConversationType {
        NONE(0, "none"), PRIVATE(1, "private"), DISCUSSION(2, "discussion"), GROUP(3, "group"),
        CHATROOM(4, "chatroom"), CUSTOMER_SERVICE(5, "customer_service"), SYSTEM(6, "system"),
        APP_PUBLIC_SERVICE(7, "app_public_service"), PUBLIC_SERVICE(8, "public_service"),
        PUSH_SERVICE(9, "push_service");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() { return value; }

        public String getName() { return name; }

        /** The type with this number, NONE when there is none. */
        public static ConversationType setValue(int code) {
            for (ConversationType t : values()) {
                if (t.value == code) return t;
            }
            return NONE;
        }
    }

    private static PushConfig pushConfig = new PushConfig.Builder().build();

    public static void setPushConfig(PushConfig config) {
        if (config != null) pushConfig = config;
    }

    public static PushConfig getPushConfig() {
        return pushConfig;
    }
}
