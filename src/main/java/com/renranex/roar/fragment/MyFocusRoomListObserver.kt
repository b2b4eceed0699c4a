/*
 * Replaces the followed-room list with each new result and shows the fragment's empty view when
 * the result has no rooms.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.R
import com.renranex.roar.entity.RoomData

internal class MyFocusRoomListObserver(
    private val fragment: MyFocusOnRoomListFragment
    ) : Observer<List<RoomData>> {
    override fun onChanged(list: List<RoomData>) {
            // Results that arrive when the fragment has no view, or when its view lacks
            // rvRoomList, are dropped, so the adapter is not updated once the layout is gone.
            if (fragment.view?.findViewById<RecyclerView>(R.id.rvRoomList) == null) {
                return
            }
            // An empty result clears the adapter and shows the empty view.
            if (list.isEmpty()) {
                fragment.myFocusOnRoomListAdapter?.setNewData(list)
                fragment.setEmptyView()
            } else {
                fragment.myFocusOnRoomListAdapter?.setNewData(list)
            }
    }
}
