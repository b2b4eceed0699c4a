package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.RoomData

class MyFocusRoomLiveComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {

        // Negating live sorts live rooms first; non-RoomData arguments throw ClassCastException.
        return compareValues(!(o1 as RoomData).live, !(o2 as RoomData).live)
    }
}
