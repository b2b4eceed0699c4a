package com.renranex.mvvmlibrary.http.interceptor.logging;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** <p>网络请求拦截日志打印</p>
 *  <p>{@link Builder}</p>
 */
public class LoggingInterceptor implements Interceptor {
    private Builder builder;
    private boolean loggable;

    @Override
    public Response intercept(Chain chain) throws IOException {
        boolean proceeded = false;
        Response response = null;
        try {
            Request request = chain.request();
            // Builder headers go in first, then each header of the incoming request is appended
            // after them. A name present in both keeps both values rather than one replacing the
            // other.
            if (builder.getHeaders().size() > 0) {    //默认添加请求头文件
                Headers headers = request.headers();
                Iterator<String> names = headers.names().iterator();
                Request.Builder head = request.newBuilder();
                // headers() replaces whatever the request builder held, so the request's own
                // headers have to be re-added below.
                head.headers(builder.getHeaders());
                while (names.hasNext()) {
                    String name = names.next();
                    for (String value : headers.values(name)) {
                        head.addHeader(name, value);
                    }
                }
                request = head.build();
            }
            // With loggable false or level NONE, the request still gets the default headers but is
            // sent without any printing.
            if (loggable && builder.getLevel() != Level.NONE) {
                MediaType mediaType = null;
                RequestBody requestBody = request.body();
                if (requestBody != null) mediaType = request.body().contentType();
                String subtype = null;
                if (mediaType != null) subtype = mediaType.subtype();
                // Only json, xml, plain or html subtypes are printed as text. Any other type, or a
                // missing body or content type, takes the binary path so raw bytes are not dumped.
                if (subtype != null && (subtype.contains("json") || subtype.contains("xml") || subtype.contains("plain") || subtype.contains("html"))) {
                    Printer.printTextRequest(builder, request);
                } else {
                    Printer.printBinaryRequest(builder, request);
                }
                // Timing starts after the request is printed, so the measured duration covers only
                // chain.proceed and reading the headers.
                long startNs = System.nanoTime();  //开始请求时间
                proceeded = true;
                response = chain.proceed(request); //执行请求
                List<String> pathSegments = ((Request) request.tag()).url().encodedPathSegments();
                long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs); //请求耗时
                String headersString = response.headers().toString();  //输出返回信息
                int code = response.code();
                boolean isSuccessful = response.isSuccessful();
                ResponseBody responseBody = response.body();
                mediaType = responseBody.contentType();
                subtype = null;
                if (mediaType != null) subtype = mediaType.subtype();
                if (subtype != null && (subtype.contains("json") || subtype.contains("xml") || subtype.contains("plain") || subtype.contains("html"))) {
                    // bytes() consumes the body stream. A new body is built from the same bytes
                    // and media type so later consumers can still read it.
                    byte[] bytes = responseBody.bytes();
                    // The rebuilt body holds the raw bytes received, not the formatted text.
                    ResponseBody body = ResponseBody.create(mediaType, bytes);
                    response = response.newBuilder().body(body).build();
                    String string = Printer.formatText(ResponseBody.create(mediaType, bytes).string());
                    Printer.printTextResponse(builder, tookMs, isSuccessful, code, headersString, string, pathSegments);
                    return response;
                } else {
                    Printer.printBinaryResponse(builder, tookMs, isSuccessful, code, headersString, pathSegments);
                    // Binary bodies are never read here, so the original response is passed on
                    // untouched.
                    return response;
                }
            } else {
                proceeded = true;
                response = chain.proceed(request);
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (response != null) return response;
            if (proceeded) throw e;
            return chain.proceed(chain.request());
        }
    }

    /**
     * Only reachable through Builder.build(). loggable is copied once, so later Builder.loggable()
     * calls do not affect an interceptor already built.
     */
    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
        // The builder itself stays referenced, so level, headers and tags changed on it afterwards
        // are seen by later requests.
        loggable = builder.loggable;
    }

    /**
     * Fluent configuration. loggable defaults to false, so nothing is printed until loggable(true)
     * is called.
     */
    public static class Builder {
        private boolean loggable;
        private String requestTag;
        private String responseTag;
        private int priority = Log.INFO;
        /**
         * Static, so tag() changes the fallback tag for every Builder and every interceptor in the
         * process.
         */
        private static String DEFAULT_TAG = "LoggingI";
        /**
         * Stays null unless logger() is called.
         */
        private HttpLogger logger;

        /**
         * 设置Level
         */
        private Level level = Level.BASIC;

        /**
         * 默认请求头
         */
        private Headers.Builder headers = new Headers.Builder();
        public Builder addHeader(String name, String value) {
            // set() replaces any earlier default value under the same name, so only the last value
            // added for a name is kept.
            headers.set(name, value);
            return this;
        }

        Level getLevel() {
            return level;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }

        HttpLogger getLogger() {
            return logger;
        }

        int getPriority() {
            return priority;
        }

        /**
         * 默认为Log.INFO
         * @see Log#ASSERT
         * @see Log#ERROR
         * @see Log#DEBUG
         * @see Log#VERBOSE
         * @see Log#INFO
         */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * to enable {@code LoggingInterceptor}
         */
        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /**
         * 自定义日志输出
         */
        public Builder logger(HttpLogger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * 设置请求日志的tag
         */
        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        /**
         * 设置响应日志的tag
         */
        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * set the global tag
         */
        public Builder tag(String tag) {
            DEFAULT_TAG = tag;
            return this;
        }

        Headers getHeaders() {
            // Builds a fresh Headers snapshot on every call, so intercept pays this cost for every
            // request.
            return headers.build();
        }

        /**
         * A null or empty request or response tag falls back to the shared DEFAULT_TAG.
         */
        String resolveTag(boolean isRequest) {
            if (isRequest) {
                return TextUtils.isEmpty(requestTag) ? DEFAULT_TAG : requestTag;
            } else {
                return TextUtils.isEmpty(responseTag) ? DEFAULT_TAG : responseTag;
            }
        }
    }
}
