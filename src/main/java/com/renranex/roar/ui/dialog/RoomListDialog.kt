/*
 * Sets up its list in the constructor, with load-more turned off and item taps opening a room. It
 * later receives its rows through setData.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.entity.RoomData
import com.renranex.roar.ui.adapter.RoomListAdapter
import kotlinx.android.synthetic.main.room_list_layout.*
import unnamed.BaseDialog

/**
 * Shows a list of rooms; tapping an item is handled by RoomListOpenRoomClickListener with this dialog.
 */
class RoomListDialog(context: Context) : BaseDialog(context, R.layout.room_list_layout) {

    /**
     * Created on first use, which is the init block below.
     */
    private val mAdater: RoomListAdapter by lazy {
        RoomListAdapter()
    }
    var datas: MutableList<RoomData> = arrayListOf()

    init {
        setCanceledOnTouchOutside(true)


        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.adapter = mAdater
        mAdater.setEnableLoadMore(false)
        mAdater.onItemClickListener = RoomListOpenRoomClickListener(this,context)

    }


    /**
     * Stores the given list as datas, hands it to the adapter, then redraws the whole list.
     */
    fun setData(newData: MutableList<RoomData>) {
        datas = newData
        mAdater.setNewData(datas)
        mAdater.notifyDataSetChanged()
    }
}
