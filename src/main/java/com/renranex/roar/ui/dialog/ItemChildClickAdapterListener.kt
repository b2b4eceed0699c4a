/*
 * Forwards child-view clicks in a BaseQuickAdapter list to PkBestContributionDialog.onItemClick
 * with the adapter and position; the clicked view itself is not passed on.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ItemChildClickAdapterListener(private val host: PkBestContributionDialog) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        host.onItemClick(adapter, position)
    }
}
