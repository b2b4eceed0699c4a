package unnamed;

import android.util.Log;

/**
 * Debug log of the report uploader.
 */
final class LogUtils {
    private static final String TAG = "UploadManager";

    private LogUtils() {
    }

    static void debug(String message) {
        Log.d(TAG, message);
    }
}
