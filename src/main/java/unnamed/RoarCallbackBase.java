package unnamed;

import retrofit2.Callback;

/**
 * The result hooks of {@link RoarCallback}. Declared in Java so that overriders may take the
 * result as nullable or not.
 */
public abstract class RoarCallbackBase<T> implements Callback<T> {
    /** A reply the app counts as success. */
    public void onSuccess(T t) {
    }

    /** A failed reply, by its code (-1 for HTTP errors). */
    public void onFail(int code) {
    }

    /** A failed reply, with its body. */
    public void onFail(T t) {
    }
}
