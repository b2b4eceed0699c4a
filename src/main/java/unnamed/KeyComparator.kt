/*
 * Orders items by comparing their extracted keys with the arguments swapped, which reverses the
 * wrapped comparator's order.
 */
package unnamed

import java.util.Comparator

class KeyComparator<T>(val comparator: Comparator<Any>, val keyFunction: ParamFunction<T,Any>): Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return comparator.compare(keyFunction.invoke(o2), keyFunction.invoke(o1))
    }
}
