/*
 * A closed range over comparable bounds whose contains and isEmpty default to shared helpers in
 * ClosedRangeDefaults, which implementers can call from their own overrides.
 */
package unnamed

interface ClosedRange<T : Comparable<T>> {
    val start: T
    val endInclusive: T
    operator fun contains(value: T): Boolean = ClosedRangeDefaults.contains(this, value)
    fun isEmpty(): Boolean = ClosedRangeDefaults.isEmpty(this)

    object ClosedRangeDefaults {
        // Both bounds are inclusive; when start exceeds endInclusive no value passes.
        fun <T : Comparable<T>> contains(range: ClosedRange<T>, value: T): Boolean = value >= range.start && value <= range.endInclusive

        fun <T : Comparable<T>> isEmpty(range: ClosedRange<T>): Boolean = range.start > range.endInclusive
    }
}
