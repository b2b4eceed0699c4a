/*
 * Orders values by the primary comparator and breaks ties by comparing keys taken with the
 * selector, which runs only when the primary result is zero.
 */
package unnamed

import java.util.Comparator

class ChainedKeyComparator<T>(
    private val primary: Comparator<T>,
    private val tieBreaker: Comparator<Any?>,
    private val keySelector: ParamFunction<T, Any?>
) : Comparator<T> {

    override fun compare(left: T, right: T): Int {
        val firstResult = primary.compare(left, right)
        return if (firstResult != 0) {
            firstResult
        } else {
            tieBreaker.compare(keySelector(left), keySelector(right))
        }
    }
}
