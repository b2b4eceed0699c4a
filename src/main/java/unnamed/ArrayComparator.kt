package unnamed

/**
 * Hands the selectors to compareValuesBy in array order.
 */
internal class ArrayComparator<T>(private val comparators: Array<out Function1<T, Comparable<*>?>>) : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValuesBy(a, b, *comparators)
}
