/*
 * Sends every child-view tap in a row to the PK search dialog's item handler, with adapter and
 * position; the tapped view is ignored.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 转发选择事件
 */
class ItemChildClickForwarder(val host: PkSearchDialog) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        host.onItemClick(adapter, position)
    }
}
