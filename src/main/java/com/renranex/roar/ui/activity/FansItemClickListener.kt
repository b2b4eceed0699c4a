/*
 * Opens the profile page of the fan tapped in MyFansDetailsActivity's list.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.utils.UserHelper

class FansItemClickListener(private val activity:MyFansDetailsActivity):BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Out-of-range positions are ignored; the user id is then read from activity.mAdater
        // rather than from the adapter passed in.
        if (position < 0 || position >= adapter.data.size) {
            return
        }
        UserHelper.enterUserPage(activity, activity.mAdater.data[position]?.id, "")
    }
}
