/*
 * A Float interval whose membership and emptiness use plain Float comparisons. Every empty range
 * equals every other empty range and hashes to -1, so 2..1 equals 5..0.
 */
package unnamed

//区间。
internal class FloatRange(override val start: Float, override val endInclusive: Float)
    : ComparableClosedRange<Float> {
    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

    override fun contains(value: Float): Boolean = value in start..endInclusive

    override fun equals(other: Any?): Boolean =
            other is FloatRange && (isEmpty() && other.isEmpty() ||
                    start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    /**
     * Written as a negation so that a NaN bound makes the range empty, since every comparison with
     * NaN is false.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    override fun toString(): String = "$start..$endInclusive"
}
