/*
 * Copies each emitted friend list into the fragment's own online list and rebinds the adapter to
 * that list.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.FriendData

class OnlineFriendsObserver(val fragment: RoomOnlineFragment) : Observer<List<FriendData>> {
    override fun onChanged(list: List<FriendData>?) {
        // A null emission leaves the current list and adapter as they are.
        if (list != null) {
            fragment.onlinefrdDatas.clear()
            fragment.onlinefrdDatas.addAll(list)
            fragment.mAdater.setNewData(fragment.onlinefrdDatas)
            fragment.mAdater.notifyDataSetChanged()
        }
    }
}
