/*
 * Fills a new DisplayMetrics with the pixel size and density of the display that an activity's
 * window is on.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size of an activity's display.
 */
final class DisplayMetricsUtils {
    private DisplayMetricsUtils() {
    }

    static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
