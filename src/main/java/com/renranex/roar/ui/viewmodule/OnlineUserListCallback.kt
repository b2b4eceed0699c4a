/*
 * Filters the online user list against the on-mic users from RoomStateHolder and posts the
 * remaining users to TakeUpMicListVM.listDatas.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RoomUserOnlineResult
import com.renranex.roar.utils.RoomStateHolder
import unnamed.RoarCallback

/**
 *  在线用户列表接口回调
 *  在线用户排除已上麦用户
 */
class OnlineUserListCallback constructor(private val viewModel: TakeUpMicListVM) : RoarCallback<RoomUserOnlineResult>() {

    override fun onSuccess(result: RoomUserOnlineResult?) {
        super.onSuccess(result)

        val onMicIds = RoomStateHolder.getOnMicUsers()?.map { it.user_id }
        result?.list?.run {
            // A user is dropped only when a matching mic id exists and is above 0; when there are
            // no mic users, everyone is kept.
            viewModel.listDatas.value = filter { (onMicIds?.firstOrNull { micUserId -> micUserId == it.id } ?: 0) <= 0 }
        }
    }
}
