/*
 * Handles taps in the group battle selection list by moving the tapped participant onto the side
 * being picked and taking it off the other side. A side holds at most four. After each change, the
 * start button is enabled only when the selected count equals the number of entries that have chat
 * info, and then the tapped row is redrawn.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.ui.adapter.SelectGroupBattlePeopleAdapter
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R

internal class GroupBattlePeopleClickListener(private val activity: StartGroupBattleActivity) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {

        if (adapter is SelectGroupBattlePeopleAdapter) {

            val item = adapter.getItem(position)
            val propItem = item as? LiveRoomInfoResult.AdditionalProp
                // Proceeds when the item is not an AdditionalProp or its status is OCCUPIED. Taps
                // on rows with any other status are ignored.
                if (propItem == null || "OCCUPIED" == propItem.status) {
                val mySideList = adapter.redSideList
                val enemySideList = adapter.blueSideList
                var myside = mySideList
                var enemyside = enemySideList
                // Any side other than RED is treated as blue, so the two lists swap roles.
                if (adapter.selectSide != LiveRoomInfoResult.AdditionalProp.GroupBattleSide.RED) {
                    myside = adapter.blueSideList
                    enemyside = adapter.redSideList
                }

                val clickItem = adapter.getItem(position)
                if (clickItem != null) {
                    if (myside.contains(clickItem)) {
                        myside.remove(clickItem)
                    } else {
                        // With four already on this side, a fifth is refused: the toast shows and
                        // no list changes.
                        if(myside.size >= 4) {
                            ToastUtils.showToast(activity.getString(R.string.people_reach_max))
                            return
                        }
                        if (enemyside.contains(clickItem)) {
                            enemyside.remove(clickItem)
                        }
                        myside.add(clickItem)
                    }
                    val selectSize = adapter.getSelectSize()
                    val data = adapter.data
                    val list = data.filter {
                            val value = it as LiveRoomInfoResult.AdditionalProp
                            value.chat_info!=null}
                    activity.setStartBtn(selectSize == list.size)
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }
}
