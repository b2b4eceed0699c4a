/*
 * A closed range that redeclares contains and isEmpty as abstract and adds a lessThanOrEquals
 * comparison for implementers to supply.
 */
package unnamed

interface ComparableClosedRange<T : Comparable<T>> : ClosedRange<T> {
    fun lessThanOrEquals(a: T, b: T): Boolean
    override fun contains(value: T): Boolean
    override fun isEmpty(): Boolean
}
