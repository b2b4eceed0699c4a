package unnamed

/**
 * Character progression iterator that traverses a range of chars with a given step value.
 */
class CharRangeIterator(
    start: Char,
    /** The final element of the iteration */
    private val last: Char,
    /** The step of the iteration */
    val step: Int
) : CharIterator() {
    /**
     * Empty when start lies past last in the step's direction, e.g. 'c' to 'a' with step 1.
     */
    private var hasNext: Boolean = if (step > 0) start <= last else start >= last
    /**
     * When empty, next sits on last, so the first nextChar throws.
     */
    private var next: Int = if (hasNext) start.code else last.code

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value: Int = next
        // Ends only on hitting last exactly, so last must be reachable from start in whole steps.
        if (value == last.code) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
