/*
 * Shows toasts and a single modal wait dialog from any thread by running the UI work on the main
 * looper. The static currentToast and progressDialog fields each hold the one item of their kind
 * on screen, so every new show replaces the previous one. The overloads that take no context use
 * the context stored by init, and show nothing until init has been called with a non-null context.
 */
package com.renranex.roar.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts and the one shared "please wait" dialog. Safe to call from any thread: the work is done
 * on the main thread.
 */
public class ToastUtils {

    /**
     * The application context stored by init. Every show call made without a context falls back to
     * it, so before init those calls return silently.
     */
    private static Context appContext;
    /**
     * Read and written only inside runOnMain blocks.
     */
    private static Toast currentToast;
    private static ProgressDialog progressDialog;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the work runs at once, before the caller returns. From other threads
        // it is posted and runs later, in the order posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    private static void show(Context context, final CharSequence text, final int duration) {
        // A passed activity is reduced to its application context, so the toast does not keep a
        // reference to the activity.
        final Context ctx = context != null ? context.getApplicationContext() : appContext;
        // Null or empty text shows nothing and leaves the current toast in place.
        if (ctx == null || TextUtils.isEmpty(text)) {
            return;
        }
        runOnMain(() -> {
            // A newer toast replaces the one still showing.
            if (currentToast != null) {
                currentToast.cancel();
            }
            currentToast = Toast.makeText(ctx, text, duration);
            currentToast.show();
        });
    }

    public static void showToast(String msg) {
        show(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        if (appContext != null) {
            show(null, appContext.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        show(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(null, msg, Toast.LENGTH_LONG);
    }

    /** Cancels the toast that is showing, if any. */
    public static void dismiss() {
        runOnMain(() -> {
            if (currentToast != null) {
                currentToast.cancel();
                // Cleared, so a second dismiss finds nothing to cancel.
                currentToast = null;
            }
        });
    }

    public static void showProgressDialog(Context context, int resId) {
        if (context != null) {
            // The resource is resolved with the given context. The overload then returns early if
            // that context is not a live Activity.
            showProgressDialog(context, context.getString(resId));
        }
    }

    /** Shows a modal wait dialog over the given activity; a dialog already showing is replaced. */
    public static void showProgressDialog(final Context context, final String message) {
        // Only a live Activity can host the dialog. Any other context, null included, returns
        // without showing or dismissing anything.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        runOnMain(() -> {
            // The old dialog is closed before the field is overwritten, so it is not left on
            // screen without a reference.
            dismissNow();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            // The back key does not close it. It stays until dismissProgressDialog or the next
            // showProgressDialog runs.
            progressDialog.setCancelable(false);
            progressDialog.show();
        });
    }

    public static void dismissProgressDialog() {
        runOnMain(ToastUtils::dismissNow);
    }

    /**
     * Touches the dialog, so it must run on the main thread. Both callers reach it through
     * runOnMain.
     */
    private static void dismissNow() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // The window it was attached to is already gone.
            }
            // Cleared even when dismiss threw, so a repeat call does nothing.
            progressDialog = null;
        }
    }
}
