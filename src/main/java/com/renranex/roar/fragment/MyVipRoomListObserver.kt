package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.R
import com.renranex.roar.entity.RoomData

class MyVipRoomListObserver(private val fragment: MyVipOnRoomListFragment) : Observer<List<RoomData>> {

    override fun onChanged(roomDataList: List<RoomData>) {
        // Updates are dropped when the fragment has no view. An empty list shows the empty view
        // without clearing the adapter.
        fragment.view?.findViewById<RecyclerView>(R.id.rvRoomList)?.apply {
            if (roomDataList.isEmpty()) {
                fragment.setEmptyView()
            } else {
                fragment.myFocusOnRoomListAdapter?.setNewData(roomDataList)
            }
        }
    }

}
