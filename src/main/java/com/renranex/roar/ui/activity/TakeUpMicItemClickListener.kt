/*
 * Handles child clicks in the mic list. Only the takeUpMic view acts: it reads the OnlineUserInfo
 * at that row and passes its id with the activity's seatNo, as a string, to viewModel.takeUpUser.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.OnlineUserInfo
import com.draridex.hwpeiyuyin.R

internal class TakeUpMicItemClickListener(private val activity: TakeUpMicListManagerActivity ) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        if (view?.id == R.id.takeUpMic) {
            // The cast throws if the row at this position is not an OnlineUserInfo.
            val onlineUserInfo = adapter.data[position] as OnlineUserInfo
            activity.viewModel.takeUpUser(onlineUserInfo.id,activity.seatNo.toString())
        }
    }

}
