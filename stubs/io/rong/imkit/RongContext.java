// Stand-in for RongCloud IMKit's RongContext: the kit's shared state — the user info cache (filled by
// the app's UserInfoProvider), the current user and the kit's event bus.
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class RongContext {
    private static RongContext instance;

    private final EventBus eventBus = EventBus.builder().logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false).build();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo = true;
    private UserInfo currentUserInfo;

    private final Context context;

    private RongContext(Context context) {
        this.context = context;
    }

    /** The application context given to RongIM.init, or null before it. */
    public Context getContext() {
        return context;
    }

    static synchronized void init(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        if (instance == null || (instance.context == null && app != null)) {
            RongContext previous = instance;
            instance = new RongContext(app);
            if (previous != null) {
                instance.userInfoCache.putAll(previous.userInfoCache);
                instance.userInfoProvider = previous.userInfoProvider;
                instance.cacheUserInfo = previous.cacheUserInfo;
                instance.currentUserInfo = previous.currentUserInfo;
            }
        }
    }

    /** The kit context; usable before RongIM.init (then without an Android context). */
    public static synchronized RongContext getInstance() {
        if (instance == null) instance = new RongContext(null);
        return instance;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean cache) {
        this.userInfoProvider = provider;
        this.cacheUserInfo = cache;
    }

    public RongIM.UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    /**
     * The cached info of userId; when none is cached the app's provider is asked (it may answer null
     * now and call RongIM.refreshUserInfoCache later).
     */
    public UserInfo getUserInfoFromCache(String userId) {
        if (userId == null) return null;
        synchronized (userInfoCache) {
            UserInfo cached = userInfoCache.get(userId);
            if (cached != null) return cached;
        }
        RongIM.UserInfoProvider provider = userInfoProvider;
        UserInfo info = provider == null ? null : provider.getUserInfo(userId);
        if (info != null && cacheUserInfo) putUserInfo(info);
        return info;
    }

    void putUserInfo(UserInfo info) {
        if (info == null || info.getUserId() == null) return;
        synchronized (userInfoCache) {
            userInfoCache.put(info.getUserId(), info);
        }
    }

    public UserInfo getCurrentUserInfo() {
        if (currentUserInfo != null) return currentUserInfo;
        String id = RongIMClient.getInstance().getCurrentUserId();
        return id == null ? null : getUserInfoFromCache(id);
    }

    void setCurrentUserInfo(UserInfo info) {
        currentUserInfo = info;
        putUserInfo(info);
    }
}
