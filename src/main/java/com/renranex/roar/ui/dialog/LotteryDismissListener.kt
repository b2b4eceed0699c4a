/*
 * When a dialog it listens to is dismissed, writes false through SpHelper under a key made of
 * lottery_close_first_time plus the current user id.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

import com.renranex.roar.utils.UserHelper

import unnamed.SpHelper

internal object LotteryDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        SpHelper.edit().putBoolean("lottery_close_first_time" + UserHelper.getUserId(), false).commit()
    }
}
