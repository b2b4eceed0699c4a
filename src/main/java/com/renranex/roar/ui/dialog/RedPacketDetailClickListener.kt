/*
 * On click, asks RedPacketDialog to show details for the item's id, passing it without a null
 * check.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.renranex.roar.entity.RedPacketItem

internal class RedPacketDetailClickListener(private val item : RedPacketItem,private val callback: RedPacketDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.showRedPacketDetail(item.id)
    }
}
