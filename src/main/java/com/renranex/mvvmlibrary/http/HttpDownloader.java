/*
 * Downloads a URL with a shared OkHttp client that uses a 20 second connect timeout and a 60
 * second read timeout. The work runs asynchronously, and every callback step is posted to the main
 * thread in this order: onStart, progress for each chunk that saveFile writes, onSuccess or
 * onError, then onCompleted. The callback chooses where the file goes through saveFile.
 */
package com.renranex.mvvmlibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.renranex.mvvmlibrary.http.download.ProgressCallBack;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to the file its callback names; the callback hears of progress and the end on
 * the main thread.
 */
public class HttpDownloader {

    private static final HttpDownloader INSTANCE = new HttpDownloader();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Protected rather than private, so subclasses can be made. getInstance still returns the
     * shared instance.
     */
    protected HttpDownloader() {
    }

    public static HttpDownloader getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> void load(String url, final ProgressCallBack<T> callback) {
        // With no callback, nothing is started at all.
        if (callback == null) {
            return;
        }
        main.post(callback::onStart);
        Request request;
        try {
            // An unusable URL fails while the request is built. It is reported through onError and
            // onCompleted, and no call is made.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            finish(callback, null, e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body becomes an error such as "HTTP 404". The
                    // body is still closed by the try block.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // saveFile runs on OkHttp's thread. Each progress report is posted to the main
                    // thread separately.
                    callback.saveFile(body, (progress, total) -> main.post(() -> callback.progress(progress, total)));
                    finish(callback, (T) body, null);
                } catch (IOException | RuntimeException e) {
                    finish(callback, null, e);
                }
            }
        });
    }

    /**
     * Posts exactly one of onError or onSuccess, then onCompleted, so onCompleted runs on both
     * paths.
     */
    private <T> void finish(ProgressCallBack<T> callback, T result, Throwable error) {
        main.post(() -> {
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(result);
            }
            callback.onCompleted();
        });
    }
}
