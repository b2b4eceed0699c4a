/*
 * A closed range of doubles whose emptiness, equality and hash treat every empty range as the same
 * value.
 */
package unnamed

 internal class DoubleRange(override val start: Double, override val endInclusive: Double) : ClosedFloatingPointRange<Double> {
    override operator fun contains(value: Double): Boolean {
        return value in start..endInclusive
    }

    override fun isEmpty(): Boolean {
        // The negated comparison also makes the range empty when either bound is NaN, e.g.
        // 1.0..NaN.
        return !(start <= endInclusive)
    }

    override fun lessThanOrEquals(a: Double, b: Double): Boolean {
        return a <= b
    }

    override fun equals(other: Any?): Boolean {
        return other is DoubleRange &&
                (isEmpty() && other.isEmpty() ||
                        start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        // Every empty range hashes to -1, which agrees with equals treating any two empty ranges
        // as equal.
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }
}
