/*
 * Chains two comparators so the second decides only when the first reports a tie, for example
 * ordering by length and then alphabetically.
 */
package unnamed

import java.util.Comparator

internal class ThenComparator<T>(private val first: Comparator<T>, private val second: Comparator<T>) :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = first.compare(a, b)
        return if (previousCompare != 0) previousCompare else second.compare(a, b)
    }
}
