/*
 * Wraps a comparator so that nulls sort after every non-null value. Identical references,
 * including two nulls, return 0 before the wrapped comparator is consulted.
 */
package unnamed

import java.util.Comparator

internal class NullsLastComparator<T>(private val comparator: Comparator<T>) :
    Comparator<T> {
    override fun compare(left: T?, right: T?): Int {
        // check for reference equality first
        if (left === right) return 0
        // compare(null, "a") returns 1, which places the null last.
        if (left == null) {
            return 1
        }
        return if (right == null) {
            -1
        } else comparator.compare(left, right)
    }
}
