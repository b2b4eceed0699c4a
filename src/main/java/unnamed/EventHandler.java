package unnamed;

/**
 * Handles one named event and its data.
 */
public interface EventHandler {
    void onEvent(String name, Object data);
}
