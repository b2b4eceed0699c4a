/*
 * Click listener bound to one red packet; a click asks the dialog to show that packet's detail by
 * its id.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.renranex.roar.entity.RedPacketItem

class RedPacketDetailClickListener2(private val packet: RedPacketItem, private val dialog: RedPacketDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.showRedPacketDetail(packet.id)
    }
}
