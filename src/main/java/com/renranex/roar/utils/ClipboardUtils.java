/*
 * Writes and reads plain text on the system clipboard through a ClipboardManager fetched from the
 * application context on every call. When the application or the service is missing, copying does
 * nothing and reading yields null.
 */
package com.renranex.roar.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.renranex.roar.ui.base.application.RoarBaseApplication;

/**
 * Copying text to and reading it from the system clipboard.
 */
public class ClipboardUtils {

    private static ClipboardManager manager() {
        Context ctx = RoarBaseApplication.getApplication();
        return ctx == null ? null : (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copyText(CharSequence text) {
        ClipboardManager cm = manager();
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** The first text on the clipboard, or null. */
    public static CharSequence getText() {
        ClipboardManager cm = manager();
        if (cm == null) {
            return null;
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        Context ctx = RoarBaseApplication.getApplication();
        // coerceToText also turns a URI or intent item into text, so clips that are not text still
        // give a string.
        return clip.getItemAt(0).coerceToText(ctx);
    }
}
