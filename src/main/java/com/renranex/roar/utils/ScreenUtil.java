package com.renranex.roar.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen sizes and dp/px conversion, from the display metrics of the application context.
 */
public class ScreenUtil {

    private static Context appContext;
    public static int widthPixels;
    public static int heightPixels;
    private static float density = 1f;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;
        density = dm.density;
    }

    private static DisplayMetrics metrics() {
        return appContext != null ? appContext.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int getWidthPixels() {
        return metrics().widthPixels;
    }

    public static int getHeightPixels() {
        return metrics().heightPixels;
    }

    /** Full height of the display, system bars included. */
    public static int getScreenRealHeight() {
        if (appContext != null) {
            WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getRealSize(size);
                return size.y;
            }
        }
        return getHeightPixels();
    }

    /**
     * Height an activity gets when drawn full screen: the screen's real height, navigation bar area included (callers
     * take off the navigation bar themselves when the window shows one, getNavigationBarHeight2).
     */
    public static int getFullActivityHeight() {
        return getScreenRealHeight();
    }

    public static int getStatusHeight() {
        return getDimen("status_bar_height");
    }

    public static int getStatusBarHeight() {
        return getStatusHeight();
    }

    private static int getNavigationBarHeight() {
        return getDimen("navigation_bar_height");
    }

    /** Navigation bar height, or 0 when the activity shows no navigation bar. */
    public static int getNavigationBarHeight2(Activity activity) {
        if (activity == null || !checkNavigationBarShow(activity, activity.getWindow())) {
            return 0;
        }
        return getNavigationBarHeight();
    }

    /** Whether the window leaves room at its bottom for a navigation bar. */
    public static boolean checkNavigationBarShow(Context context, Window window) {
        if (window == null) {
            return false;
        }
        View decor = window.getDecorView();
        if (!(decor instanceof ViewGroup)) {
            return false;
        }
        ViewGroup decorGroup = (ViewGroup) decor;
        for (int i = 0; i < decorGroup.getChildCount(); i++) {
            View child = decorGroup.getChildAt(i);
            if (child.getId() == android.R.id.navigationBarBackground && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    private static int getDimen(String name) {
        Resources res = appContext != null ? appContext.getResources() : Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
