/*
 * Compares two items by total in ascending order after casting each to RankUserInfo; a null or
 * other-typed item makes the cast throw.
 */
package com.renranex.roar.ui.live.fragment

import com.renranex.roar.entity.RankUserInfo

class RankUserTotalComparator<T> : Comparator<T?> {

    override fun compare(first: T?, second: T?): Int {
        val const0 = (first as RankUserInfo).total
        val const1 = (second as RankUserInfo).total
        return compareValues(const0, const1)
    }
}
