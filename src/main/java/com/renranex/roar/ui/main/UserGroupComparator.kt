/*
 * Sorts items by the declaration order of their userGroup enum.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.entity.UserTrafficGuideItem

class UserGroupComparator<T> : kotlin.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both arguments must be UserTrafficGuideItem, or the casts throw. For example, ordinals 0
        // and 2 give a negative result, so the first item sorts first.
        return compareValuesBy(
            o1 as UserTrafficGuideItem,
            o2 as UserTrafficGuideItem
        ) { it.userGroup.ordinal}
    }

}
