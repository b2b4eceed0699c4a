/*
 * Static soft-keyboard helpers. The View methods ignore null and hand off to InputMethodUtils. The
 * Activity method finds a window token itself and hides the keyboard through the
 * InputMethodManager. isInputMethodShowing asks ActivityTracker for the front activity and reads
 * its window insets.
 */
package com.renranex.roar.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import unnamed.ActivityTracker;

/**
 * Showing and hiding the soft keyboard.
 */
public class KeyboardUtils {

    private static InputMethodManager imm(Context context) {
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(View view) {
        if (view != null) {
            InputMethodUtils.showKeyboard(view);
        }
    }

    public static void hideSoftInput(View view) {
        if (view != null) {
            InputMethodUtils.hideKeyboard(view);
        }
    }

    /**
     * Another name for hideSoftInput(View), with the same null check.
     */
    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    /** Hides the keyboard of the activity's window, whichever view has the focus. */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = imm(activity);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still belongs to the window, so its token is enough
        // for hideSoftInputFromWindow.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Whether the keyboard shows over the activity now in front. */
    public static boolean isInputMethodShowing() {
        Activity activity = ActivityTracker.instance().getCurrentActivity();
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        // Root insets are null while the decor view is not attached, and that case reads as not
        // showing, like a missing activity or window.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.isVisible(WindowInsets.Type.ime());
    }
}
