package com.renranex.mvvmlibrary.http.interceptor.logging;

/**
 * The interceptor checks only for NONE, which turns logging off when the interceptor is loggable.
 * The other levels are passed on through the Builder.
 */
public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
