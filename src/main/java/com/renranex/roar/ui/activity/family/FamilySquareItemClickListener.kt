/*
 * Handles taps on rows in the family square list. A FamilyInfoEntity row opens the family center,
 * with a null id when it is the user's own family and the row's family id otherwise.
 */
package com.renranex.roar.ui.activity.family

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyInfoEntity
import com.renranex.roar.utils.UserHelper

class FamilySquareItemClickListener(val activity:FamilySquareActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // Rows of any other type do nothing.
        if(item is FamilyInfoEntity){
            if(UserHelper.getUserInfo()?.homeGroupInfo!=null&&UserHelper.getUserInfo()?.homeGroupInfo?.id==item.id){
                activity.startActivity(FamilyCenterActivity.getIntent(activity, null))
            }else{
                activity.startActivity(FamilyCenterActivity.getIntent(activity,item.id))
            }
        }
    }
}
