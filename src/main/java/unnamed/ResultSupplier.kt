/*
 * Functional interface for a no-argument call producing one result; being a fun interface, it can
 * be written as a lambda.
 */
package unnamed

fun interface ResultSupplier<out R> : Function<R> {
    fun invoke(): R
}
