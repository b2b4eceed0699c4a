/*
 * Declares a three-argument function type callable with Kotlin's invoke operator syntax.
 */
package unnamed

interface TernaryInvoker<P1, P2, P3, R> : Function<R> {
    operator fun invoke(a1: P1, a2: P2, a3: P3): R
}
