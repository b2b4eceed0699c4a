/*
 * Orders values with the given comparator and, only when it returns zero, with the selector, whose
 * result must be a Number and is truncated to Int.
 */
package unnamed

import java.util.Comparator

class ChainedIntComparator<T>(
    private val comparator: Comparator<T>,
    private val selector: BinaryInvoker<T, T, Any?>
) : Comparator<T> {

    override fun compare(left: T, right: T): Int {
        val result = comparator.compare(left, right)
        return if (result != 0) {
            result
        } else {
            (selector(left, right) as Number).toInt()
        }
    }
}
