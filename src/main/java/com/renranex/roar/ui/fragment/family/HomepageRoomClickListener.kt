/*
 * Opens the audio room of a tapped family room row. It passes the room id as text, an empty second
 * argument, the homepage context and a fixed source label.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyRoomData
import com.renranex.roar.utils.EnterRoomHelper

internal class HomepageRoomClickListener(private val homepage: FamilyHomepage) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: View, position: Int) {
        // A null adapter or a position with no item throws inside the try, and the tap is then
        // dropped.
        try {
            val item = adapter!!.getItem(position)
            if (item is FamilyRoomData) {
                EnterRoomHelper.enterAudioRoom(item.id.toString(), "", homepage.context, "家族主页")
            }
        } catch (ignore: Exception) {}
    }
}
