package com.renranex.roar.ui.dialog

import android.content.Context
import com.renranex.roar.result.CPCardDetailResult

/**
 * From the CP clock-in card: opens the CP task sheet for the partner, where the day's tasks are
 * done.
 */
object CpCardBagHelper {
    @JvmStatic
    fun openCardBagTaskDialog(context: Context, result: CPCardDetailResult) {
        CpTaskDialog(context).apply {
            setTargetUserId(result.request_user?.id?.toString())
            show()
        }
    }
}
