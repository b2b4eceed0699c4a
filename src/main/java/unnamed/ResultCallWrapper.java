/*
 * Adapts an rx Action6 to Function62: call forwards all six arguments to the action, then returns
 * the fixed result given at construction.
 */
package unnamed;

import rx.functions.Action6;

final class ResultCallWrapper implements Function62 {

    final Action6 delegate;
    final Object result;

    ResultCallWrapper(Action6 delegate, Object result) {
        this.delegate = delegate;
        this.result = result;
    }

    @Override public Object call(final Object p1, final Object p2, final Object p3,
            final Object p4, final Object p5, final Object p6) {
        delegate.call(p1, p2, p3, p4, p5, p6);
        return result;
    }
}
