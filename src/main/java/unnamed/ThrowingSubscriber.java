/*
 * Observer that ignores values and completion but rethrows any error wrapped in an
 * OnErrorNotImplementedException.
 */
package unnamed;

import rx.exceptions.OnErrorNotImplementedException;

final class ThrowingSubscriber implements rx.Observer<Object> {
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        throw new OnErrorNotImplementedException(e);
    }

    @Override
    public final void onNext(Object value) {
    }
}
