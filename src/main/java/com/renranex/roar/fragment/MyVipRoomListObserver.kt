package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.R
import com.renranex.roar.entity.RoomData

class MyVipRoomListObserver(private val fragment: MyVipOnRoomListFragment) : Observer<List<RoomData>> {

    override fun onChanged(roomDataList: List<RoomData>) {
        // Updates are dropped when the fragment has no view. An empty list clears the adapter
        // and shows the empty view.
        fragment.view?.findViewById<RecyclerView>(R.id.rvRoomList)?.apply {
            if (roomDataList.isEmpty()) {
                fragment.myFocusOnRoomListAdapter?.setNewData(roomDataList)
                fragment.setEmptyView()
            } else {
                fragment.myFocusOnRoomListAdapter?.setNewData(roomDataList)
            }
        }
    }

}
