/*
 * Runnable that writes the user's balance, formatted by StringUtils.formatString2, into
 * SendRedPacketDialog's remainTv; it skips a missing view and shows 0 when user or finance data is
 * missing.
 */
package com.renranex.roar.ui.dialog

import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.StringUtils
import com.renranex.roar.utils.UserHelper

internal class RemainBalanceRunnable(private val dialog: SendRedPacketDialog) : Runnable {
		override fun run() {
				val remainTv = dialog.findViewById<TextView>(R.id.remainTv)
				remainTv?.apply {
						val balance = UserHelper.getUserInfo()?.finance?.balance ?: 0L
						text = StringUtils.formatString2(balance)
				}
		}
}
