/*
 * Builds Lazy delegates. The plain form and the lock form both return SynchronizedLazyImpl, and
 * the mode form picks one implementation per LazyThreadSafetyMode value.
 */
package kotlin

public fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)

public fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
        when (mode) {
            LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
            LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
            LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
        }

public fun <T> lazy(lock: Any?, initializer: () -> T): Lazy<T> =
        SynchronizedLazyImpl(initializer, lock)
