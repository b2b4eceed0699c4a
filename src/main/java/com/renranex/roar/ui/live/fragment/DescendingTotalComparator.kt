/*
 * Orders RankUserInfo items by total from largest to smallest, with null totals last, because the
 * compared arguments are swapped.
 */
package com.renranex.roar.ui.live.fragment

import com.renranex.roar.entity.RankUserInfo

class DescendingTotalComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as RankUserInfo)?.total, (o1 as RankUserInfo)?.total)
    }

}
