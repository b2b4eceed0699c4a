/*
 * Fills the more-actions dialog's list from a server check. The response code decides the PK
 * entry, the room's live state picks open or close, and admin type plus super-manager rights add a
 * force-close entry. A red packet entry ends the list every time, and the dialog's adapter is then
 * handed the list and refreshed.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.MoreActionItem
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
* 更多弹窗
* */
class MoreActionsCallback(val owner: LiveRoomMoreActionDialog) : Callback<BaseResult> {
    override fun onFailure(call: Call<BaseResult>, t: Throwable) {

    }

    /**
     * Items are appended to owner.actionItems without clearing it, in the order optional PK, room, optional
     * force close, red packet. A failed call adds nothing.
     */
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        if (response.isSuccessful) {
            // This item is built on every success but is added only when a branch above gives it a
            // name.
            val pkItem = MoreActionItem()
            // Codes 0, 4205 and 6700 offer starting PK, and 4285 offers cancelling. Other codes
            // add no PK item.
            if (response.body()?.code == 0) {
                pkItem.name = "发起PK"
                pkItem.resid = R.drawable.pk_start_icon
            } else if (response.body()?.code == 4205) {
                pkItem.name = "发起PK"
                pkItem.resid = R.drawable.pk_start_icon
            } else if (response.body()?.code == 4285) {
                pkItem.name = "取消PK"
                pkItem.resid = R.drawable.pk_end_icon
            } else if (response.body()?.code == 6700) {
                pkItem.name = "发起PK"
                pkItem.resid = R.drawable.pk_start_icon
            }


            if (!pkItem.name.isNullOrEmpty()) {
                owner.actionItems.add(pkItem)
            }

            // Exactly one of the close-room or open-room entries is added.
            val roomItem = MoreActionItem()
            if (RoomStateHolder.isRoomLive()) {
                roomItem.name = "关闭房间"
                roomItem.resid = R.drawable.close_room_icon
            } else {
                roomItem.name = "开启房间"
                roomItem.resid = R.drawable.open_room_icon
            }
            owner.actionItems.add(roomItem)

            // Both conditions are needed: admin type 1 or 2, and super-manager rights.
            if ((RoomStateHolder.getRoomAdminType() == 1 || RoomStateHolder.getRoomAdminType() == 2) && UserHelper.isSuperManager()) {
                val forceCloseItem = MoreActionItem()
                forceCloseItem.name = "强制关闭房间"
                forceCloseItem.resid = R.drawable.icon_force_close_room
                owner.actionItems.add(forceCloseItem)
            }

            val redPacketItem = MoreActionItem()
            redPacketItem.name = "拼手气红包"
            redPacketItem.resid = R.drawable.red_package_icon_1
            owner.actionItems.add(redPacketItem)
            // Example: code 4285, a live room, admin type 2 and a super manager give 取消PK, 关闭房间,
            // 强制关闭房间, 拼手气红包, in that order.
            owner.adapter?.setNewData(owner.actionItems)
            owner.adapter?.notifyDataSetChanged()
        }
    }

}
