/*
 * Opens the tapped friend's user page with a fixed source label; rows that are not
 * FamilyInviteFriendItem do nothing.
 */
package com.renranex.roar.ui.activity.family

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyInviteFriendItem
import com.renranex.roar.utils.UserHelper

class FamilyInviteFriendItemClickListener(val activity: FamilyInviteFriendListActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
        // A null adapter yields a null item, which fails the type check below.
        val item = adapter?.getItem(position)
        if(item is FamilyInviteFriendItem){
            UserHelper.enterUserPage(activity,item.user_id,"好友列表")
        }
    }
}
