/*
 * Both items are cast to RoomData, so other element types throw. Comparing the negated live flags
 * sorts false first, which puts live rooms ahead.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.RoomData

/**
 * 房间排序比较器：直播中的房间排在前面
 */
class RoomLiveComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as RoomData).live.not(), (o2 as RoomData).live.not())
    }
}
