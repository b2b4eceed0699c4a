/*
 * Touch and click helpers: one hides the soft keyboard when a touch lands outside the focused
 * EditText, and the two isValidClick overloads debounce clicks. Both overloads read and update the
 * same static lastClickTime, so a click accepted by either one also starts the waiting window for
 * the other.
 */
package com.renranex.roar.utils;

import android.app.Activity;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.content.Context;

public class ViewUtils {
    private static long lastClickTime = 0L;

    public static void hideKeyboard(MotionEvent ev, View currentFocus, Activity activity) {
        try {
            if (currentFocus != null && currentFocus instanceof EditText) {
                // Puts the field's bounds in window coordinates to test against the event's raw
                // coordinates. For example, a field at (40, 300) sized 200x60 spans x 40 to 240
                // and y 300 to 360, so a touch at (500, 320) hides the keyboard. Touches exactly
                // on an edge count as inside.
                int[] l = new int[]{0, 0};
                currentFocus.getLocationInWindow(l);
                int left = l[0];
                int top = l[1];
                int bottom = top + currentFocus.getHeight();
                int right = left + currentFocus.getWidth();
                if (ev.getRawX() < (float)left || ev.getRawX() > (float)right || ev.getRawY() < (float)top || ev.getRawY() > (float)bottom) {
                    IBinder token = currentFocus.getWindowToken();
                    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 2 is HIDE_NOT_ALWAYS.
                    imm.hideSoftInputFromWindow(token, 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean isValidClick() {
        boolean isValidClick = false;
        long currentTime = System.currentTimeMillis();
        // A click is accepted only when at least 1000 ms have passed since the last accepted
        // click, and rejected clicks leave lastClickTime unchanged. Clicks at 0, 600 and 1100 ms
        // after an accepted one give true, false and true.
        if (currentTime - lastClickTime >= 1000L) {
            isValidClick = true;
            lastClickTime = currentTime;
        }

        return isValidClick;
    }

    public static boolean isValidClick(int differTime) {
        boolean isValidClick = false;
        long currentTime = System.currentTimeMillis();
        // Same rule with a caller-chosen gap; a zero or negative differTime accepts every click.
        if (currentTime - lastClickTime >= (long)differTime) {
            isValidClick = true;
            lastClickTime = currentTime;
        }

        return isValidClick;
    }
}
