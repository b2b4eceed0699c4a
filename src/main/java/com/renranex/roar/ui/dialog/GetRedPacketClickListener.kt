/*
 * Claims a red packet on click by passing the item's id to onGetRedPacket; a null id does nothing.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.renranex.roar.entity.RedPacketItem

internal class GetRedPacketClickListener(
    private val item: RedPacketItem,
    private val callback: RedPacketDialog
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val id = item.id
        if (id != null) {
            callback.onGetRedPacket(id)
        }
    }
}
