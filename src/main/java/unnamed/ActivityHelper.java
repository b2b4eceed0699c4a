package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Window translucency of one activity for swipe-back: while the user drags, the activity below
 * must show through, so the window is made translucent and then opaque again.
 */
final class ActivityHelper {
    private static final String TAG = "ActivityHelper";
    final Activity activity;
    /** Whether the window is translucent now. */
    boolean translucent;
    /** Set while a conversion back to opaque is running. */
    boolean converting;

    ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /** Makes the window opaque again (a hidden platform call; skipped where it is missing). */
    void convertFromTranslucent(Activity target) {
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(target);
            translucent = false;
        } catch (Throwable t) {
            Log.w(TAG, "convertFromTranslucent unavailable: " + t);
        }
    }

    /** Puts the activity below back in place after a drag moved it. */
    void resetLastActivityUI(Activity current) {
        View lastView = ActivityStack.get().getViewOfLastActivity(current);
        if (lastView != null) {
            lastView.setTranslationX(0f);
        }
    }
}
