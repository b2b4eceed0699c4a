package com.renranex.mvvmlibrary.http.interceptor.logging;

/**
 * Declares no members and no behaviour.
 */
class LoggingPlaceholder {
}
