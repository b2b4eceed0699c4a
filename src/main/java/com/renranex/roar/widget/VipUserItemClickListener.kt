/*
 * Item-child click listener that forwards the adapter and position to the item's skipUserDataCard;
 * the item's context must be an Activity, or the cast throws.
 */
package com.renranex.roar.widget

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class VipUserItemClickListener(private val item: VipGroupUserItem) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val activity = item.context as Activity
        item.skipUserDataCard(activity, adapter, position)
    }
}
