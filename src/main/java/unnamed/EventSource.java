package unnamed;

/**
 * Receives the arguments of a socket event.
 */
interface EventSource {
    void onEvent(Object... args);
}
