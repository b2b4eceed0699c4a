/*
 * Replaces the followed-room adapter's data with each new list, but never shows an empty view. It
 * does nothing while the fragment's view or its rvRoomList is missing.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.R
import com.renranex.roar.entity.RoomData

internal class MyFocusRoomListSimpleObserver(private val fragment: MyFocusOnRoomListFragment) : Observer<List<RoomData>> {
    override fun onChanged(list: List<RoomData>) {
            if (fragment.view?.findViewById<RecyclerView>(R.id.rvRoomList) == null) {
                return
            }
            fragment.myFocusOnRoomListAdapter?.setNewData(list)
    }
}
