/*
 * Declares a two-argument function type that Kotlin call syntax can invoke directly.
 */
package unnamed

fun interface BinaryInvoker<P1, P2, R> : Function<R> {
    operator fun invoke(a1: P1, a2: P2): R
}
