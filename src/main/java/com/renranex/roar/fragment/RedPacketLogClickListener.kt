/*
 * Opens the red-packet detail for a tapped log row, taking the item from the adapter that raised
 * the click.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.entity.GetRedLogsItem

internal class RedPacketLogClickListener(private val fragment: RedPackageSndLogsragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // If the row is not a GetRedLogsItem, the cast gives null, and a null id is still passed
        // on.
        val item = adapter.data[position] as? GetRedLogsItem
        fragment.showRedPacketDetail(item?.red_packet_id)
    }
}
