package com.renranex.roar.widget

import com.renranex.roar.result.SimpleUserResult

/**
 * Helpers for the gift-target user list.
 */
object ListDataHelper {

    /** Marks [selected] as the only selected user of [users]; every other user is unselected. */
    @JvmStatic
    fun batchUpdateUserInStatics(users: List<SimpleUserResult>, selected: SimpleUserResult) {
        users.forEach { it.isSelected = it === selected }
    }
}
