package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-off events: each value set is delivered once, to the observer that sees it
 * first, and not again on re-subscription (e.g. after a rotation).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new PendingObserver<T>(pending, observer));
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }

    /** Fires the event without a value. */
    @MainThread
    public void call() {
        setValue(null);
    }

    static final class PendingObserver<T> implements Observer<T> {
        private final AtomicBoolean pending;
        private final Observer<? super T> observer;

        PendingObserver(AtomicBoolean pending, Observer<? super T> observer) {
            this.pending = pending;
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        }
    }
}
