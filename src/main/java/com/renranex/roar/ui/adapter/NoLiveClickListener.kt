/*
 * Runs the adapter's optional onNoLiveClickListener on a tap. The callback takes no arguments, so
 * the tapped room is not passed on.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomData

class NoLiveClickListener(
    private val adapter: MyFocusOnRoomListAdapter,
    private val holder: BaseViewHolder,
    private val roomData: RoomData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onNoLiveClickListener?.invoke()
    }

}
