/*
 * Handles taps on child views inside blacklist rows: a tap on the pull-black control looks up that
 * row's user and asks the blacklist activity to show its confirmation dialog with the user's id.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.UserIMExtraInfo
import com.draridex.hwpeiyuyin.R

internal class BlackListChildClickListener(private val blackListActivity: BlackListManagerActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        when (view?.id) {
            R.id.tv_contact_pull_black -> {
                // Nothing happens when userList is null, and position indexes that list directly,
                // so its order must match the adapter's rows.
                blackListActivity.userList?.let {
                    val mUserInfo = it[position] as UserIMExtraInfo
                    blackListActivity.popConfirmDlg(mUserInfo.user_id.toString())
                }
            }
        }
    }
}
