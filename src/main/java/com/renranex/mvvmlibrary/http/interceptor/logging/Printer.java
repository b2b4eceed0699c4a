/*
 * Formats OkHttp requests and responses into one log message each, framed by separator lines. The
 * level in the interceptor's Builder controls the detail. Every level prints the method and URL,
 * or the code and path with the time taken. HEADERS adds the headers. BODY also adds text bodies,
 * with JSON indented. Binary bodies are never printed. Each message goes to the builder's
 * HttpLogger if it has one, and otherwise to Android's Log at the builder's priority.
 */
package com.renranex.mvvmlibrary.http.interceptor.logging;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Writes requests and responses to the interceptor's logger, as much as its {@link Level} asks
 * for: BASIC the line and status, HEADERS also the headers, BODY also the text body.
 */
final class Printer {

    /**
     * The separator printed at the start and end of every message, so that one exchange reads as
     * one block.
     */
    private static final String LINE = "────────────────────────────────────────";

    private Printer() {
    }

    private static void log(LoggingInterceptor.Builder builder, boolean isRequest, String msg) {
        // The tag can differ for requests and responses, depending on isRequest.
        String tag = builder.resolveTag(isRequest);
        HttpLogger logger = builder.getLogger();
        if (logger != null) {
            logger.log(builder.getPriority(), tag, msg);
        } else {
            // With no custom logger, output goes to Logcat.
            Log.println(builder.getPriority(), tag, msg);
        }
    }

    static void printTextRequest(LoggingInterceptor.Builder builder, Request request) {
        StringBuilder sb = new StringBuilder(LINE).append('\n');
        sb.append("--> ").append(request.method()).append(' ').append(request.url()).append('\n');
        Level level = builder.getLevel();
        // The headers' toString already ends each header with a newline, so nothing is added after
        // it.
        if (level == Level.HEADERS || level == Level.BODY) {
            sb.append(request.headers().toString());
        }
        if (level == Level.BODY) {
            // The body is copied out through a buffer and then run through formatText. For
            // example, {"a":1} is logged as an indented JSON object.
            sb.append(formatText(bodyToString(request.body()))).append('\n');
        }
        sb.append(LINE);
        log(builder, true, sb.toString());
    }

    static void printBinaryRequest(LoggingInterceptor.Builder builder, Request request) {
        StringBuilder sb = new StringBuilder(LINE).append('\n');
        sb.append("--> ").append(request.method()).append(' ').append(request.url()).append('\n');
        Level level = builder.getLevel();
        if (level == Level.HEADERS || level == Level.BODY) {
            sb.append(request.headers().toString());
        }
        if (level == Level.BODY) {
            // At BODY level, only a note is printed in place of binary content.
            sb.append("(binary body omitted)\n");
        }
        sb.append(LINE);
        log(builder, true, sb.toString());
    }

    static void printTextResponse(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
                                  String headers, String body, List<String> segments) {
        StringBuilder sb = new StringBuilder(LINE).append('\n');
        // For example, code 200 with segments ["api","user"] and 35 ms gives "<-- 200 OK /api/user
        // (35ms)".
        sb.append("<-- ").append(code).append(isSuccessful ? " OK " : " FAILED ").append('/')
                .append(join(segments)).append(" (").append(tookMs).append("ms)\n");
        Level level = builder.getLevel();
        if (level == Level.HEADERS || level == Level.BODY) {
            sb.append(headers);
        }
        // The body text arrives already prepared by the caller and is appended as given.
        if (level == Level.BODY) {
            sb.append(body).append('\n');
        }
        sb.append(LINE);
        log(builder, false, sb.toString());
    }

    static void printBinaryResponse(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
                                    String headers, List<String> segments) {
        StringBuilder sb = new StringBuilder(LINE).append('\n');
        sb.append("<-- ").append(code).append(isSuccessful ? " OK " : " FAILED ").append('/')
                .append(join(segments)).append(" (").append(tookMs).append("ms)\n");
        Level level = builder.getLevel();
        // Responses with a binary body get headers at most; their content is never logged.
        if (level == Level.HEADERS || level == Level.BODY) {
            sb.append(headers);
        }
        sb.append(LINE);
        log(builder, false, sb.toString());
    }

    /** JSON text indented for reading; anything else as it is. */
    static String formatText(String text) {
        // A null text becomes an empty string, so the caller appends nothing.
        if (text == null) {
            return "";
        }
        // Only leading and trailing whitespace decides whether the text is tried as JSON.
        String t = text.trim();
        try {
            if (t.startsWith("{")) {
                // Indents nested entries by 2 spaces.
                return new JSONObject(t).toString(2);
            }
            if (t.startsWith("[")) {
                return new JSONArray(t).toString(2);
            }
        } catch (JSONException ignored) {
            // not JSON after all
        }
        // Text that is not JSON, or fails to parse, is returned as it came, without trimming.
        return text;
    }

    private static String bodyToString(RequestBody body) {
        if (body == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            // writeTo copies the body into an in-memory buffer, which is then read as UTF-8.
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            // A failed read is shown in the log text instead of an exception.
            return "(unreadable body: " + e.getMessage() + ")";
        }
    }

    /**
     * Joins path segments with '/' and no leading slash. For example, ["a","b"] gives "a/b", and
     * null or an empty list gives "".
     */
    private static String join(List<String> segments) {
        if (segments == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : segments) {
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
