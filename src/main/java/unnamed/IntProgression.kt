/*
 * An arithmetic progression of Ints whose last element is computed once by ProgressionUtil and
 * walked by IntProgressionIterator.
 */
package unnamed

/**
 * The integers from [first] towards an end, [step] apart; [last] is the last one reached.
 */
public open class IntProgression(
    start: Int,
    endInclusive: Int,
    step: Int
) : Iterable<Int>, Marker {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // toString negates a negative step, and negating Int.MIN_VALUE overflows back to itself.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    public val first: Int = start

    public val last: Int = ProgressionUtil.getProgressionLastElement(start, endInclusive, step)

    public val step: Int = step

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)

    /**
     * Empty when last lies before first in the step's direction, for example first 5, last 3, step
     * 1.
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    /**
     * Any two empty progressions are equal whatever their bounds, which is why hashCode gives
     * every empty one -1.
     */
    override fun equals(other: Any?): Boolean =
        other is IntProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * (31 * first + last) + step)

    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
}
