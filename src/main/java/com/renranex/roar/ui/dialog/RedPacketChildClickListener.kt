/*
 * Forwards taps on a red packet row's action view to the owner's onGetRedPacket.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RedPacketItem
import com.draridex.hwpeiyuyin.R

class RedPacketChildClickListener(private val owner: RedPacketListDialog) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
            // Taps on other child views, or on rows whose data is not a RedPacketItem, do nothing.
            if(view?.id == R.id.action){
                (adapter.data[position] as? RedPacketItem)?.let {
                    owner.onGetRedPacket(it)
                }
            }
    }
}
