/*
 * Fills the online-friends header of the conversation list from a new friend list. The list is
 * copied into the fragment, capped, and given a trailing entry with id -1. The header is then
 * either shown, with a horizontal list bound to the fragment's header adapter, or hidden.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.R
import com.renranex.roar.entity.FriendData

internal class ConversationListObserver(val fragment: MsgConversationListFragment) : Observer<List<FriendData>> {
    override fun onChanged(dataList: List<FriendData>?) {
        // A null or empty list returns early and leaves the previous entries and header visibility
        // unchanged.
        if (dataList.isNullOrEmpty()) return
        fragment.friendDataList.clear()
        fragment.friendDataList.addAll(dataList)
        if (!fragment.friendDataList.isEmpty()) {
            // A list of 20 or more keeps its first 19 entries, which makes 20 once the trailing entry is
            // added.
            if (fragment.friendDataList.size >= 20) {
                fragment.friendDataList = fragment.friendDataList.subList(0, 19)
            }
            // Trailing entry that switches to the full friend list
            fragment.friendDataList.add(FriendData().apply { id = -1 })
            if (fragment.needShowOnlineLayout) {
                fragment.onlineHeader.findViewById<RelativeLayout>(R.id.frdHeader).visibility = View.VISIBLE
                val parent = fragment.onlineHeader.findViewById<RelativeLayout>(R.id.frdHeader) ?: return
                fragment.onlineHeader.findViewById<RecyclerView>(R.id.frdRecycleView)?.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
                fragment.onlineHeader.findViewById<RecyclerView>(R.id.frdRecycleView)?.adapter = fragment.mHeaderAdapter
                // The click listener also receives this observer and reads fragment.friendDataList
                // by position through it, so it sees the capped list with the trailing entry.
                fragment.mHeaderAdapter.setOnItemClickListener(FriendHeaderItemClickListener(parent, this@ConversationListObserver, dataList))
                fragment.mHeaderAdapter.setNewData(fragment.friendDataList)
                fragment.mHeaderAdapter.notifyDataSetChanged()
            } else {
                // When needShowOnlineLayout is false, the header is hidden even though friends
                // were loaded.
                fragment.onlineHeader.findViewById<RelativeLayout>(R.id.frdHeader).visibility = View.GONE
            }
        } else {
            fragment.onlineHeader.findViewById<RelativeLayout>(R.id.frdHeader).visibility = View.GONE
        }

    }
}
