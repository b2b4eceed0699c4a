package unnamed

/**
 * A progression of values of type `Char`.
 */
public open class CharProgression(
    start: Char,
    endInclusive: Char,
    step: Int
) : Iterable<Char>, Marker {
    /**
     * Creates a progression of values of type `Char`.
     *
     * @throws IllegalArgumentException if [step] is zero.
     */
    init {
        // A zero step would never advance. Int.MIN_VALUE cannot be negated, and toString needs
        // that negation for descending progressions.
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: Char = start

    /**
     * The last element in the progression.
     */
    public val last: Char = ProgressionUtil.getProgressionLastElement(start.code, endInclusive.code, step).toChar()

    /**
     * The step of the progression.
     */
    public val step: Int = step

    /**
     * Runs from first to last, where last is the final element reachable by step. For example,
     * 'a'..'h' step 3 gives a, d, g.
     */
    public override fun iterator(): CharIterator = CharRangeIterator(first, last, step)

    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    /**
     * All empty progressions are equal whatever their bounds or step.
     */
    public override fun equals(other: Any?): Boolean =
        other is CharProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    /**
     * Every empty progression hashes to -1, consistent with equals treating them all as equal.
     */
    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * first.code + last.code) + step)

    /**
     * A negative step prints as downTo with its absolute value, for example "z downTo a step 2".
     */
    public override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    /**
     * fromClosedRange is the same as calling the constructor directly.
     */
    public companion object Companion {
        /**
         * Creates CharProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * [step] must be greater than `Int.MIN_VALUE` and not equal to zero.
         */
        public fun fromClosedRange(rangeStart: Char, rangeEnd: Char, step: Int): CharProgression = CharProgression(rangeStart, rangeEnd, step)
    }
}
