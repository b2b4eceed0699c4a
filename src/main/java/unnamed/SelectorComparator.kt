/*
 * Orders items by one selector's value; compareValues puts null first.
 */
package unnamed

class SelectorComparator<T>(private val selector: Function1<T, Comparable<*>?>) : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(selector(a), selector(b))
}
