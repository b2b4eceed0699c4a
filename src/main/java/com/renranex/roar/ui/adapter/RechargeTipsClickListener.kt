/*
 * Opens the recharge adapter's tips dialog for the AlipayInfo of the tapped row.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.AlipayInfo

class RechargeTipsClickListener(private val adapter: RechargeListAdapter,private val holder: BaseViewHolder,private val item:AlipayInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
      adapter.showTipsDialog(item)
    }

}
