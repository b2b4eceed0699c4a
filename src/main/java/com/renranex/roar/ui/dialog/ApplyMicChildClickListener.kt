/*
 * Routes taps on child views of a mic-application row: agree and reject go back to the dialog with
 * the item and its position, and the avatar opens that user's page with a fixed source label.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.ApplyMicListItem
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class ApplyMicChildClickListener(private val handler: TeamFightApplyDialog) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Rows whose item isn't an application entry are ignored.
        val data = adapter.getItem(position) as? ApplyMicListItem ?: return
        when (view.id) {
            R.id.btnAgree -> {
                handler.agree(data, position)
            }
            R.id.btnReject -> {
                handler.reject(data, position)
            }
            R.id.ivAvatar -> {
                UserHelper.enterUserPage(handler.context, data.userId, "上麦申请")
            }
        }
    }
}
