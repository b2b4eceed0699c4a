/*
 * Sorts by the selector's key in descending order by swapping the compareValues arguments, so null
 * keys sort last.
 */
package unnamed

class DescendingKeyComparator<T>(private val selector: ParamFunction<T, *>) : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues(selector.invoke(b) as Comparable<*>?, selector.invoke(a) as Comparable<*>?)
}
