package unnamed;

import java.util.HashMap;

/**
 * Holds the handlers of performance measures, by measure and key.
 */
public interface PerfStore {
    void setPerfMap(HashMap<String, HashMap<String, EventHandler>> perfMap);
}
