package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.EnterRoomHelper

internal class RoomItemClickListener(private val activity: MoreRoomListActivity) : BaseQuickAdapter.OnItemClickListener {
    /**
     * callback method to be invoked when an item in this view has been
     * clicked
     * @param adapter  BaseQuickAdapter
     * @param view     The view whihin the ItemView that was clicked
     * @param position The position of the view int the adapter
     */
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Positions outside roomDatas are ignored, e.g. 5 rooms accept 0 to 4; a null roomDatas
        // throws here.
        if (position in 0..(activity?.roomDatas?.size)!! - 1) {
            var item: RoomData?
            item = activity?.roomDatas!![position]
            // The id is converted to text; a null id becomes "null".
            EnterRoomHelper.enterAudioRoom(item?.id.toString(), "", activity!!, "新秀推荐")
        }
    }

}
