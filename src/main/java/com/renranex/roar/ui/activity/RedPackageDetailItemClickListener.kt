/*
 * Opens a user data card for the tapped red-package detail row.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.GetRedDetailItem

class RedPackageDetailItemClickListener(val activity:RedPackageGetDetailActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        // Rows that are not GetRedDetailItem pass null as the user id instead of failing the cast.
        activity.showUserDataCard((adapter.data[position] as? GetRedDetailItem)?.user_id)
    }
}
