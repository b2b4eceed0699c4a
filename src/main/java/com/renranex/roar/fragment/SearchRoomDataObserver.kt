package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.result.SearchRoomResult

internal class SearchRoomDataObserver(val fragment: SearchRoomFragment) : Observer<SearchRoomResult> {
    override fun onChanged(it: SearchRoomResult) {
        fragment.roomAdapter?.setNewData(it.roomList)
        // roomList holds its own copy of the rows the adapter is showing.
        fragment.roomList.clear()
        fragment.roomList.addAll(it.roomList)
        fragment.roomAdapter?.notifyDataSetChanged()
    }
}
