/*
 * Yields longs from first, adding step each time, until it returns the value equal to last; if
 * first already lies beyond last in step's direction, it yields nothing.
 */
package unnamed

import java.util.NoSuchElementException

class LongRangeIterator(first: Long, last: Long, val step: Long) : LongIterator() {

    private val end: Long = last

    private var hasNextElement = if (step > 0) first <= last else first >= last

    private var nextValue = if (hasNextElement) first else last

    override fun hasNext(): Boolean = hasNextElement

    override fun nextLong(): Long {
        val value = nextValue
        if (value == end) {
            // Throws both for an empty range, where nextValue starts at end, and after end has
            // already been returned.
            if (!hasNextElement) throw NoSuchElementException()
            hasNextElement = false
        }
        else {
            nextValue += step
        }
        return value
    }
}
