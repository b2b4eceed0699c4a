/*
 * Makes the tapped Alipay entry the checked one: the dialog clears its data first, then the tapped
 * item is flagged and the dialog's adapter redraws.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.AlipayInfo

internal class AlipayItemClickListener(
    private val dialog: RechargeSelectDialog
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        dialog.clearData()
        // The cast expects every adapter item to be an AlipayInfo.
        val item = adapter.data[position] as AlipayInfo
        item.isChecked = true
        dialog.adapter?.notifyDataSetChanged()
    }
}
