package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Switch and parameters of event reporting. Reporting is on until switched off; the parameters
 * are only written to the log, nothing is sent.
 */
final class ConfigManager {
    private static final String TAG = "ConfigManager";
    private static ConfigManager instance;
    private volatile boolean enabled = true;
    private final Map<String, String> params = new LinkedHashMap<>();

    private ConfigManager() {
    }

    static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    boolean isEnabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    synchronized void reportParams() {
        Log.i(TAG, "report params " + params);
    }
}
