/*
 * Handles taps on an item's itemLayout child by asking the view model to switch to that item's
 * online state.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.NobilityOnlineItem
import com.draridex.hwpeiyuyin.R

class NobilityOnlineItemChildClickListener(val activity: NobilityOnlineStateSettingActivity): BaseQuickAdapter.OnItemChildClickListener{
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        when(view?.id){
            R.id.itemLayout->{
                // The cast allows a null item; a null item or a null id ends the handler without a
                // call.
                val item = (adapter?.getItem(position) as NobilityOnlineItem?)
                item?.let {
                    val roleId = it.id

                    if(roleId != null){
                        // An item that is already checked is skipped, so tapping the current state
                        // sends no request.
                        if(it.checked == true) return@let
                        activity.viewModel.setNobilityOnlineState(roleId, it.stateInfo)
                    }
                }
            }
        }
    }
}
