/*
 * Opens a user's page when the root view of an escort list row is tapped, passing the row's id and
 * a fixed source label.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.EscortItem
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

internal class EscortChildClickListener(val fragment: MakeFriendEscortFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Taps on other child views, and rows whose data is not an EscortItem, are ignored.
        if (view?.id == R.id.clRootView) {
            (adapter?.data?.get(position) as? EscortItem)?.let { escort ->
                UserHelper.enterUserPage(fragment.activity, escort.id, "交友列表")
            }
        }
    }
}
