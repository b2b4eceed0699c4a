package com.renranex.roar.utils

import com.renranex.roar.ui.rongyun.message.RCShareRoomMsg
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.json.JSONObject

/**
 * IM messages the app sends on the user's behalf.
 */
object IMMessageUtil {

    /**
     * Sends the user [targetUserId] ([name]) a card inviting them into room [roomId] (the room the
     * user is in).
     */
    @JvmStatic
    fun sendMsgShareRoom(name: String?, targetUserId: Int?, roomId: Int?) {
        if (targetUserId == null || targetUserId <= 0 || roomId == null || roomId <= 0) return
        val room = RoomStateHolder.mResult
        val roomInfo = JSONObject()
            .put("id", roomId)
            .put("title", room?.title ?: "")
            .put("cover", room?.cover ?: "")
        val content = JSONObject()
            .put("share_user_id", UserHelper.getUserId())
            .put("share_user_sex", UserHelper.getUserInfo()?.sex ?: 0)
            .put("target_user_id", targetUserId)
            .put("room_info", roomInfo)
        val message = Message.obtain(targetUserId.toString(), Conversation.ConversationType.PRIVATE,
            RCShareRoomMsg(content.toString()))
        RongIM.getInstance().sendMessage(message, "[分享房间]", null, null as IRongCallback.ISendMessageCallback?)
        ToastUtils.showToast("已分享给" + (name ?: ""))
    }
}
