package unnamed

/** An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    private val finalValue = last
    /**
     * Empty when step points away from last, e.g. first=5, last=1, step=1.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalValue

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // last must be reachable from first in whole steps, or next never equals it; the step is
        // never added past last.
        if (value == finalValue) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
