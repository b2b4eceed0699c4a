/*
 * Opens the profile page of the tapped member row, passing the member's user id and a fixed source
 * label to UserHelper.
 */
package com.renranex.roar.ui.activity.family

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyMemberEntity
import com.renranex.roar.utils.UserHelper

internal class MemberItemClickListener(private val activity: FamilyMemberListActivity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View?,
        position: Int,
    ) {
        try {
            // Rows whose item is null or not a FamilyMemberEntity are skipped, and any exception
            // thrown here is swallowed.
            val item = adapter.getItem(position) as? FamilyMemberEntity ?: return
            UserHelper.enterUserPage(activity, item.user_id, "邀请好友")
        }catch(ign : Exception){}
    }
}
