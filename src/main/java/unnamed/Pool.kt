package unnamed

/**
 * A pool of reusable objects.
 */
interface Pool<T> {
    /** An object from the pool, or null when it is empty. */
    fun acquire(): T?

    /** Puts an object back; false when the pool is full. */
    fun release(instance: T): Boolean
}
