/*
 * Handles taps on a friend row's invite button: if the current user belongs to a family, asks the
 * view model to invite that friend to it.
 */
package com.renranex.roar.ui.activity.family

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyInviteFriendItem
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class FamilyInviteFriendItemChildClickListener(val activity: FamilyInviteFriendListActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if(view.id==R.id.btnInvite){
            // Positions outside the adapter's item range are ignored before the item is read.
            if(position>=0&&position<adapter.itemCount){
                val item = adapter.getItem(position)
                if(item is FamilyInviteFriendItem){
                    if(UserHelper.getUserInfo()?.homeGroupInfo!=null){
                        // A null family id or user id is sent as 0; without a home group no invite
                        // is sent.
                        activity.viewModel.invite(UserHelper.getUserInfo()?.homeGroupInfo?.id ?: 0, item.user_id ?: 0)
                    }
                }
            }
        }
    }
}
