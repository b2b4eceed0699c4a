// Stand-in for the IMKit fork's DisplayUtilsRongIM: screen metrics for the IM views, read once at start.
package io.rong.imkit.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtilsRongIM {
    private static float density = 1f;
    private static int screenWidth;
    private static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int dip2px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / density + 0.5f);
    }

    public static int getScreenWidth() { return screenWidth; }

    public static int getScreenHeight() { return screenHeight; }
}
