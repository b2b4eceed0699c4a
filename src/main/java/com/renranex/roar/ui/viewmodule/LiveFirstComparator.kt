/*
 * Puts live RoomData first: live is negated, so true becomes false and sorts earlier.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.RoomData

class LiveFirstComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(!(o1 as RoomData).live, !(o2 as RoomData).live)
    }
}
