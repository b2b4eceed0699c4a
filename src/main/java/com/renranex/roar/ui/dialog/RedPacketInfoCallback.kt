/*
 * Network callback that runs the parent's onSuccess and then passes the red-packet info to the
 * SendRedPacketDialog's updateView.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.RedPacketInfoResult
import unnamed.RoarCallback

class RedPacketInfoCallback internal constructor(private val dialog: SendRedPacketDialog) : RoarCallback<RedPacketInfoResult>() {
		override fun onSuccess(result: RedPacketInfoResult) {
				super.onSuccess(result)
				dialog.updateView(result)
		}
}
