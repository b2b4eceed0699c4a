package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the handlers of each event name.
 */
public interface EventRegistry {
    void setEventMap(HashMap<String, ArrayList<EventHandler>> eventMap);
}
