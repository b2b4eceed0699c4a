// Stand-in for the Xiaoneng (NTalker) customer-service SDK entry (cn.xiaoneng.uiapi.Ntalker), a vendor jar.
package cn.xiaoneng.uiapi;

import android.content.Context;
import android.util.Log;

/**
 * Keeps the site and the signed-in visitor. The chat itself is served by Xiaoneng's servers, which
 * this build cannot reach: startChat opens nothing and returns an error code. Calls return 0 on
 * success, a negative code otherwise.
 */
public final class Ntalker {
    private static final String TAG = "Ntalker";
    public static final int ERROR_NOT_INITIALISED = -1;
    public static final int ERROR_NOT_LOGGED_IN = -2;
    public static final int ERROR_BAD_ARGUMENT = -3;
    public static final int ERROR_SERVICE_UNREACHABLE = -4;

    private static final Ntalker INSTANCE = new Ntalker();

    private String siteId;
    private String sdkKey;
    private String userId;
    private String userName;
    private int userLevel;

    private Ntalker() {
    }

    public static Ntalker getBaseInstance() {
        return INSTANCE;
    }

    public synchronized int initSDK(Context context, String siteId, String sdkKey) {
        if (context == null || siteId == null || siteId.isEmpty()) {
            return ERROR_BAD_ARGUMENT;
        }
        this.siteId = siteId;
        this.sdkKey = sdkKey;
        return 0;
    }

    public synchronized int login(String userId, String userName, int userLevel) {
        if (siteId == null) {
            return ERROR_NOT_INITIALISED;
        }
        if (userId == null || userId.isEmpty()) {
            return ERROR_BAD_ARGUMENT;
        }
        this.userId = userId;
        this.userName = userName;
        this.userLevel = userLevel;
        return 0;
    }

    public synchronized int logout() {
        userId = null;
        userName = null;
        userLevel = 0;
        return 0;
    }

    public synchronized String getUserId() {
        return userId;
    }

    /** settingId names the reception group; chatParams may be null. */
    public synchronized int startChat(Context context, String settingId, String groupName, Object chatParams) {
        if (siteId == null) {
            return ERROR_NOT_INITIALISED;
        }
        if (context == null || settingId == null) {
            return ERROR_BAD_ARGUMENT;
        }
        Log.w(TAG, "startChat " + groupName + ": customer-service server not reachable in this build");
        return ERROR_SERVICE_UNREACHABLE;
    }
}
