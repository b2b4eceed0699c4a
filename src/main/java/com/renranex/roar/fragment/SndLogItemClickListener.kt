/*
 * Opens the red packet detail for a tapped sent-log row. A row that is not an SndRedLogsItem
 * passes a null id, and a null adapter throws.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.entity.SndRedLogsItem

internal class SndLogItemClickListener internal constructor(private val fragment: RedPackageSndLogsragment) : BaseQuickAdapter.OnItemClickListener {

    public override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter!!.data[position] as? SndRedLogsItem
        fragment.showRedPacketDetail(item?.id)
    }
}
