/*
 * Handles a successful on-mic user lookup for PkSelectUserDialog by setting the empty-view text to
 * not_has_pk and showing the friend count view. It then flags each returned item with isPkSearch
 * and replaces the adapter's data with them.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.TextView
import com.renranex.roar.R.id
import com.renranex.roar.entity.RoomOnMicUserResult
import com.draridex.hwpeiyuyin.R
import unnamed.RoarCallback

class PkSearchCallback(private val owner: PkSelectUserDialog) : RoarCallback<RoomOnMicUserResult>() {
    override fun onSuccess(result: RoomOnMicUserResult) {
        super.onSuccess(result)
        val tvDesc = owner.emptyView.findViewById<TextView>(id.tvDesc)
        tvDesc?.text = owner.getContext()?.getString(R.string.not_has_pk)
        // The empty view is attached before the new data arrives, so an empty item list shows the
        // not_has_pk message.
        owner.userListAdapter.emptyView = owner.emptyView
        val tvCount = owner.findViewById<TextView>(id.tvFriendCount)
        tvCount?.visibility = View.VISIBLE
        result.items.forEach { item ->
            item.isPkSearch = true
        }
        owner.userListAdapter.setNewData(result.items)
    }
}
