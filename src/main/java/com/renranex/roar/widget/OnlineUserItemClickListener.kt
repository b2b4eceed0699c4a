/*
 * Opens the data card for a tapped online user in a LianmaiJiaoyouOnlineUsersView by posting
 * ISSUE_KEY_SHOW_USER_DATA_CARD through ObserverCenter with the user's id.
 */
package com.renranex.roar.widget

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.SimpleUserResult

internal class OnlineUserItemClickListener(private val view: LianmaiJiaoyouOnlineUsersView): BaseQuickAdapter.OnItemClickListener{

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, itemView: View?, position: Int) {
        // Negative positions are ignored.
        if (position >= 0){
            val user = view.mListAdapter.getItem(position) as SimpleUserResult?
            val userId = user?.id ?: 0
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, userId)
        }
    }
}
