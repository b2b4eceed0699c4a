/*
 * Downloads the URL of a TaskInfo into its temp path on whatever thread calls run(), and reports
 * each step as a Message with a step code to a TaskHandler bound to the main looper. The codes go
 * out in order: 0 before connecting, 1 with the content length in arg1, 4 with each new percent in
 * obj, then either 2 on success or 3 with a DownloadError. cancel() may be called from another
 * thread: it sets a volatile flag that both the copy loop and send() read, so nothing is reported
 * after it.
 */
package com.renranex.roar.download;

import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one {@link TaskInfo} on a pool thread; its {@link Listener} hears of each step on the
 * main thread (through {@link TaskHandler}).
 */
public class Task implements Runnable {

    final TaskInfo info;
    final Listener listener;
    private final TaskHandler handler;
    private volatile boolean cancelled;

    public Task(TaskInfo info, Listener listener) {
        this.info = info;
        // A null listener becomes an empty Listener whose default methods do nothing, so code that
        // calls the listener needs no null check.
        this.listener = listener != null ? listener : new Listener() {
        };
        // The handler runs on the main looper, so messages posted from the download thread are
        // handled on the main thread.
        this.handler = new TaskHandler(this, Looper.getMainLooper());
    }

    /** Stops the download at the next chunk; nothing more is reported. */
    public void cancel() {
        // The flag is set first so send() drops anything the worker still tries to post; state 3
        // means cancelled in TaskInfo's numbering.
        cancelled = true;
        info.setState(3);
        // Drops messages already queued but not yet handled, such as a progress step posted just
        // before the cancel.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void run() {
        // A task cancelled before it starts opens no connection and sends nothing.
        if (cancelled) {
            return;
        }
        send(0, 0, null);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status outside 200 to 299 fails: 206 passes, 304 gives 3 and ends in the error
            // path.
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            // This is -1 when the server sends no length; it is passed on as is.
            int length = conn.getContentLength();
            send(1, length, null);
            File temp = new File(info.getTempPath());
            File parent = temp.getParentFile();
            // If the folder cannot be made, FileOutputStream throws an IOException and the error
            // path reports it.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long done = 0;
            int lastPercent = -1;
            byte[] buf = new byte[8192];
            // Both streams are closed on every exit, including the early return on cancel; an
            // existing temp file is overwritten from the start.
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(temp)) {
                int bytesRead;
                while ((bytesRead = in.read(buf)) != -1) {
                    // The flag is checked only after a read returns, so a stalled read ends by
                    // data or by the 30 s timeout; the finally block still disconnects.
                    if (cancelled) {
                        return;
                    }
                    out.write(buf, 0, bytesRead);
                    done += bytesRead;
                    if (length > 0) {
                        // The product is taken in long so it cannot overflow: 4096 of 8192 bytes
                        // gives 50. Only changed percents are sent, so at most 101 progress
                        // messages go out.
                        int percent = (int) (done * 100 / length);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            info.setProgress(percent);
                            send(4, 0, percent);
                        }
                    }
                }
            }
            if (!cancelled) {
                send(2, 0, null);
            }
        } catch (IOException | RuntimeException e) {
            if (!cancelled) {
                send(3, 0, new DownloadError(e.getMessage(), e));
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Message.obtain takes a pooled Message; arg2 is always 0.
     */
    private void send(int what, int arg1, Object obj) {
        if (!cancelled) {
            Message.obtain(handler, what, arg1, 0, obj).sendToTarget();
        }
    }

    /** Why a download failed. */
    public static class DownloadError {
        /**
         * A plain holder rather than a Throwable; message may be null when the exception had none.
         */
        private final String message;
        private final Throwable cause;

        public DownloadError(String message, Throwable cause) {
            this.message = message;
            this.cause = cause;
        }

        public String getMessage() {
            return message;
        }

        public Throwable getCause() {
            return cause;
        }

        @Override
        public String toString() {
            return "DownloadError{" + message + "}";
        }
    }

    /** Steps of a download; each is optional. */
    public interface Listener {
        /**
         * Every step has an empty default, so implementers override only the steps they need.
         */
        default void onConnecting(TaskInfo info) {
        }

        default void onStarted(TaskInfo info) {
        }

        default void onDownloadProgress(String savePath, int progress) {
        }

        default void onFinished(TaskInfo info) {
        }

        default void onError(TaskInfo info, DownloadError error) {
        }
    }
}
