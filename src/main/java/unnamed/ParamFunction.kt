/*
 * Declares a function type that takes one P and returns R, and can be written as a lambda.
 */
package unnamed

public fun interface ParamFunction<P, R> : Function<R> {
    public operator fun invoke(param: P): R
}
