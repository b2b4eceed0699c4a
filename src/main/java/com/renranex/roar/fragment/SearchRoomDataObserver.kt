package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.result.SearchRoomResult

internal class SearchRoomDataObserver(val fragment: SearchRoomFragment) : Observer<SearchRoomResult> {
    override fun onChanged(it: SearchRoomResult) {
        fragment.mAdapter?.setNewData(it.roomList)
        // dataList holds its own copy of the rows the adapter is showing.
        fragment.dataList.clear()
        fragment.dataList.addAll(it.roomList)
        fragment.mAdapter?.notifyDataSetChanged()
    }
}
