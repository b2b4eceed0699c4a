package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.AwardData

/**
 * The arguments are swapped, so this sorts by award_id in descending order.
 */
class LotteryJxSecondWheelComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Each element must be AwardData, or the cast throws.
        return compareValues((o1 as AwardData).award_id, (o as AwardData).award_id)
    }
}
