/*
 * Orders award entries by award_id, casting each compared element to AwardData first.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.AwardData

class AwardIdComparator<T : Any?> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AwardData).award_id, (o2 as AwardData).award_id)
    }
}
