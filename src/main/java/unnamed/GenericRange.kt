/*
 * An open generic closed range that delegates contains and isEmpty to ClosedRangeDefaults. Any two
 * empty ranges compare equal and hash to -1, so 3..1 equals 9..2.
 */
package unnamed

//区间
internal open class GenericRange<T : Comparable<T>>(override val start: T, override val endInclusive: T) : ClosedRange<T> {
    override fun contains(value: T): Boolean = ClosedRange.ClosedRangeDefaults.contains(this, value)

    /**
     * Matches a GenericRange of any type argument, comparing the bounds with equals.
     */
    override fun equals(other: Any?): Boolean =
            other is GenericRange<*> && (isEmpty() && other.isEmpty() ||
                    start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun isEmpty(): Boolean = ClosedRange.ClosedRangeDefaults.isEmpty(this)

    override fun toString(): String = "$start..$endInclusive"
}
