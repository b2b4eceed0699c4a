package unnamed

import java.util.Comparator

class ThenByDescendingKeyComparator<T>(
    private val comparator: Comparator<T>,
    private val keySelector: ParamFunction<T, Any?>
) : Comparator<T> {

    override fun compare(left: T, right: T): Int {
        val firstResult = comparator.compare(left, right)
        return if (firstResult != 0) {
            firstResult
        } else {
            // Ties compare the keys with right and left swapped, giving descending order with null
            // keys last; keys must be Comparable.
            compareValues(keySelector(right) as Comparable<Any?>?, keySelector(left) as Comparable<Any?>?)
        }
    }
}
