/*
 * Caches create()'s result on first get() under the instance lock; release() clears it so the next
 * get() rebuilds it.
 */
package com.renranex.roar.utils;

public abstract class ResettableLazy<T> {

    private T value;

    protected abstract T create();

    public final T get() {
        synchronized (this) {
            if (value == null) {
                value = create();
            }
            return value;
        }
    }

    public final void release() {
        synchronized (this) {
            value = null;
        }
    }
}
