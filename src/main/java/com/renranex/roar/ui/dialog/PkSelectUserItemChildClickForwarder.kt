package com.renranex.roar.ui.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PkSelectUserItemChildClickForwarder(private val handler: PkSelectUserDialog) : BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Child-view clicks are handled as item clicks. Only the position is passed on, and the
     * clicked view is ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        handler.onItemClick(adapter,position)
    }
}
