package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;

/**
 * Reads window attributes from an activity's theme.
 */
final class WindowUtils {
    private WindowUtils() {
    }

    /** The theme's android:windowBackground resource, or 0 when it has none. */
    static int getWindowBackgroundResourceId(Activity activity) {
        TypedArray array = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        try {
            return array.getResourceId(0, 0);
        } finally {
            array.recycle();
        }
    }
}
