/*
 * Puts the observed room list into the fragment's adapter only while its rvRoomList view exists.
 * With no view or no adapter, the update is dropped. A null list is passed through as is.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.renranex.roar.R
import com.renranex.roar.entity.RoomData

class RoomListObserver(var fragment: MyVipOnRoomListFragment) : Observer<List<RoomData>> {

    override fun onChanged(mRoomList: List<RoomData>?) {
        if (fragment.view?.findViewById<RecyclerView>(R.id.rvRoomList) != null) {
            fragment.myFocusOnRoomListAdapter?.setNewData(mRoomList)
        }
    }
}
