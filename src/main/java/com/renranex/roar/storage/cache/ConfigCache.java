package com.renranex.roar.storage.cache;

import com.renranex.roar.result.FlintPublicResult;

/**
 * The cached app configuration, as {@link CacheManager} keeps it.
 */
public final class ConfigCache {

    private ConfigCache() {
    }

    public static FlintPublicResult getFlintConfigResult() {
        return CacheManager.getFlintConfigResult();
    }
}
