package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Upload settings the server last sent, kept in preferences: the periods in seconds (-1 when
 * unknown) and the encryption key.
 */
final class ConfigUtils {
    private static final String FILE = "upload_config";

    private ConfigUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    static int getEventPeriod(Context context) {
        return prefs(context).getInt("event_period", -1);
    }

    static int getPerfPeriod(Context context) {
        return prefs(context).getInt("perf_period", -1);
    }

    static String getAesKey(Context context) {
        return prefs(context).getString("aes_key", null);
    }
}
