/*
 * Opens the profile page of the user in a tapped follow list row, passing the fragment's activity,
 * the row's id and a fixed source label to UserHelper.
 */
package com.renranex.roar.fragment

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.utils.UserHelper

internal class FollowItemClickListener(private val fragment: FollowFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            // Positions outside the adapter's current data, including negative ones, are ignored,
            // so no page opens for them.
            if (position >= 0 && position < fragment.mAdater.data.size) {
                UserHelper.enterUserPage(
                    fragment.activity as Activity,
                    fragment.mAdater.data[position]?.id,
                    "关注"
                )
            }
    }
}
