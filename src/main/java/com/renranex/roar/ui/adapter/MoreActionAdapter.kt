/*
 * Shows each MoreActionItem as a text label over an icon background. It attaches a listener built
 * with this adapter to each item's click area, and the owner supplies click through setListener.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.MoreActionItem
import com.draridex.hwpeiyuyin.R

class MoreActionAdapter : BaseQuickAdapter<MoreActionItem, BaseViewHolder?>(R.layout.more_action_item) {

    interface MoreActionListener {
        fun onClick(itemView: View)
    }

    internal var click: MoreActionListener? = null

    fun setListener(click: MoreActionListener) {
        this.click = click
    }

    override fun convert(holder: BaseViewHolder?, item: MoreActionItem?) {
        holder?.setText(R.id.optTxt, item?.name)
        // resid is force-unwrapped, so a null item or a null resid throws while the row is
        // binding.
        holder?.setBackgroundRes(R.id.optIcon, item?.resid!!)
        val onClickLayout = holder?.getView<View>(R.id.clickLayout)
        onClickLayout?.setOnClickListener(MoreActionClickListener(this))
    }
}
