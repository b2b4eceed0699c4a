package unnamed;

import android.os.Build;

/**
 * Checks of the running Android version.
 */
public final class AndroidVersion {
    private AndroidVersion() {
    }

    /** Android 10 (Q) or later. */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
