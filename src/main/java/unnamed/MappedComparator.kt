/*
 * Compares elements by applying the selector to each one and passing both keys to the given
 * comparator.
 */
package unnamed

class MappedComparator<T>(
    private val comparator: Comparator<Any?>,
    private val selector: ParamFunction<T, *>
) : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        comparator.compare(selector.invoke(a), selector.invoke(b))
}
