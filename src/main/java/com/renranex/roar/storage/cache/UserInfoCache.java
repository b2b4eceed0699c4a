package com.renranex.roar.storage.cache;

import com.renranex.roar.result.SimpleUserResult;

/**
 * The cached short user record, as {@link CacheManager} keeps it.
 */
public final class UserInfoCache {

    private UserInfoCache() {
    }

    public static SimpleUserResult getSimpleUserResult() {
        return CacheManager.getSimpleUserResult();
    }
}
