package unnamed;

/**
 * Receives one value.
 */
public interface ValueCallback<T> {
    void call(T t);
}
