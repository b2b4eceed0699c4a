package com.renranex.mvvmlibrary.http.interceptor.logging;

/**
 * Output sink for the logging interceptor, so callers can route HTTP logs elsewhere.
 */
public interface HttpLogger {
    /**
     * @param priority log priority, e.g. {@code Log.INFO}
     * @param tag The Log tag
     * @param message A message you would like logged.
     */
    void log(int priority, String tag, String message);

    /**
     * One shared instance, created when the interface is initialised.
     */
    HttpLogger DEFAULT = new PlatformHttpLogger();
}
