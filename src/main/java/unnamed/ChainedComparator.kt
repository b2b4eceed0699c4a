/*
 * Compares by first, and only on a tie asks second, with the arguments swapped, so ties fall into
 * second's reverse order.
 */
package unnamed

import java.util.Comparator

internal class ChainedComparator<T>(private val first: Comparator<T>, private val second: Comparator<T>) : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        val result = first.compare(left, right)
        return if (result == 0) second.compare(right, left) else result
    }
}
