package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.AwardData

import java.util.Comparator

/**
 * 按 [AwardData] 的 id 升序比较。
 */
class LotteryThirdWheelComparator<T> : Comparator<T> {
    /**
     * Casts both items. Anything that is not an AwardData throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues((a as AwardData).id, (b as AwardData).id)
}
