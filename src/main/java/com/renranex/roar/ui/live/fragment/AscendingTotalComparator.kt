/*
 * Orders RankUserInfo items by total from smallest to largest, with null totals first. Any other
 * type fails the cast.
 */
package com.renranex.roar.ui.live.fragment

import com.renranex.roar.entity.RankUserInfo

class AscendingTotalComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as RankUserInfo)?.total, (o2 as RankUserInfo)?.total)
    }

}
