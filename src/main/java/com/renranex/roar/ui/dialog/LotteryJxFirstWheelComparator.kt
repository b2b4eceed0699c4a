package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.AwardData

/**
 * Sorts AwardData by id in descending order; other element types fail the cast.
 */
class LotteryJxFirstWheelComparator<T> : Comparator<T> {
    override fun compare(x: T, y: T): Int {
        return compareValues((y as AwardData).id, (x as AwardData).id)
    }
}
