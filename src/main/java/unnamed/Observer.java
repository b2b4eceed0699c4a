package unnamed;

import org.reactivestreams.Subscription;

/**
 * Provides a mechanism for receiving push-based notifications.
 */
public interface Observer<T> {
    /**
     * Receives the {@link Subscription} after subscribing.
     *
     * @param s
     *            the subscription
     */
    void onSubscribe(Subscription s);
    
    /**
     * Provides the Observer with a new item to observe.
     * 
     * @param t
     *          the emitted item
     */
    void onNext(T t);

    /**
     * Notifies the Observer of an error condition.
     * 
     * @param e
     *          the {@code Throwable} describing the error
     */
    void onError(Throwable e);

    /**
     * Notifies the Observer that the notifications have finished.
     */
    void onComplete();
}
