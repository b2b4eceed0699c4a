package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.AwardData
import java.util.Comparator

// Comparator for AwardData, sorting by award_id in descending order
class LotterySecondWheelComparator<T>() : Comparator<T> {
	override fun compare(o1: T, o2: T): Int {
		// Both elements must be AwardData, or the cast throws ClassCastException.
		return compareValues((o2 as AwardData).award_id, (o1 as AwardData).award_id)
	}
}
