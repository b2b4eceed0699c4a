/*
 * Passes a tapped VIP card row's adapter and position to the dialog's sndVipCard. The tapped view
 * itself is ignored.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VipCardItemClickListener(val dialog: SendVipCardOperDialog): BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        dialog.sndVipCard(adapter, position)
    }

}
