package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.AwardData

class LotteryJxThirdWheelComparator<T> : Comparator<T> {

    /**
     * Sorts by AwardData id, ascending; other element types fail the cast.
     */
    override fun compare(x: T, y: T): Int {
        return compareValues((x as AwardData).id, (y as AwardData).id)
    }
}
