/*
 * Compares with the given comparator first and, only on a tie, by the keys that keySelector
 * extracts. The keys are cast to Comparable and ordered by compareValues, which puts null keys
 * first.
 */
package unnamed

import java.util.Comparator

class ThenByKeyComparator<K>(val comparator: Comparator<K>, val keySelector: ParamFunction<K, *>) :
    Comparator<K> {
    override fun compare(a: K, b: K): Int {
        val previousCompare = comparator.compare(a,b)
        // A key that is not Comparable throws ClassCastException here.
        return if (previousCompare != 0) previousCompare else compareValues(keySelector.invoke(a) as Comparable<*>?, keySelector.invoke(b)as Comparable<*>?)
    }
}
