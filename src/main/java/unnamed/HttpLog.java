package unnamed;

import android.util.Log;

/**
 * Log of the HTTPS post helpers.
 */
final class HttpLog {
    private HttpLog() {
    }

    static void log(String message) {
        Log.d("HttpsPost", message);
    }
}
