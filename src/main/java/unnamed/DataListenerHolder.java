package unnamed;

/**
 * Holds the listener that gets received data.
 */
final class DataListenerHolder {
    interface DataListener {
        void onData(String data);
    }

    final DataListener listener;

    DataListenerHolder(DataListener listener) {
        this.listener = listener;
    }
}
