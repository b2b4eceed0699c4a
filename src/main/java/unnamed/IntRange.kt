/*
 * Closed Int range from first to last with step 1, and any range whose first exceeds its last is
 * empty. All empty ranges are equal and hash to -1, so 5..3 equals EMPTY (1..0); otherwise 2..7
 * hashes to 31*2+7 = 69.
 */
package unnamed

/**
 * A range of values of type `Int`.
 */
public class IntRange(first: Int, last: Int) : IntProgression(first, last, 1), ClosedRange<Int> {

    override val start: Int get() = first
    override val endInclusive: Int get() = last

    override fun contains(value: Int): Boolean = first <= value && value <= last
    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        return if(isEmpty()) -1 else 31 * first + last
    }

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
