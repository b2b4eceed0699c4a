/*
 * Chains comparators like the key-based one, but the tie-break passes the right key first, so
 * values with equal primaries come in the reverse of the tie-breaker's order.
 */
package unnamed

import java.util.Comparator

class ChainedReverseKeyComparator<T>(
    private val primary: Comparator<T>,
    private val tieBreaker: Comparator<Any?>,
    private val keySelector: ParamFunction<T, Any?>
) : Comparator<T> {

    override fun compare(left: T, right: T): Int {
        val firstResult = primary.compare(left, right)
        return if (firstResult != 0) {
            firstResult
        } else {
            tieBreaker.compare(keySelector(right), keySelector(left))
        }
    }
}
