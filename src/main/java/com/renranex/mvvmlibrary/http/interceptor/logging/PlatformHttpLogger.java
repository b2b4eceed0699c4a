package com.renranex.mvvmlibrary.http.interceptor.logging;

import okhttp3.internal.platform.Platform;

/**
 * Default HttpLogger that writes through OkHttp's Platform logger.
 */
final class PlatformHttpLogger implements HttpLogger {

    @Override
    public void log(int priority, String tag, String message) {
        // The tag argument is dropped, so all output goes out untagged. No throwable is passed.
        Platform.get().log(priority, message, null);
    }
}
