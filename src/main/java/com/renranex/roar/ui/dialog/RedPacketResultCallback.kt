/*
 * A network callback that, after the base RoarCallback handling, passes a successful red packet
 * list to the dialog's updateView.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.RedPacketList
import unnamed.RoarCallback

class RedPacketResultCallback(
        private val presenter: RedPacketListDialog
) : RoarCallback<RedPacketList>() {

    override fun onSuccess(result: RedPacketList) {
        super.onSuccess(result)
        presenter.updateView(result)
    }
}
