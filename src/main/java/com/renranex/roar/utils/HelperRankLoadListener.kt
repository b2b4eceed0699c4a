/*
 * After room info loads, copies the red and blue helper lists from RoomStateHolder.mResult into a
 * HelperRank and hands it to TeamFightHelper. The result argument itself is not read.
 */
package com.renranex.roar.utils

import com.renranex.roar.entity.Message
import com.renranex.roar.result.LiveRoomInfoResult

/**
 * 助战榜房间信息加载监听
 */
class HelperRankLoadListener : RoomInfoLoader.RoomInfoListener {
    override fun onLoadSuccess(result: LiveRoomInfoResult) {
        // Runs when at least one list is non-empty. If both are null or empty, TeamFightHelper is
        // left untouched. An empty or null side is still passed through as it is.
        if (!RoomStateHolder.mResult?.roomGameData?.data?.redHelperList.isNullOrEmpty() ||
            !RoomStateHolder.mResult?.roomGameData?.data?.blueHelperList.isNullOrEmpty()
        ) {
            val helperRank = Message.TeamFightScoreChange.HelperRank()
            helperRank.setRedHelperList(RoomStateHolder.mResult?.roomGameData?.data?.redHelperList)
            helperRank.setBlueHelperList(RoomStateHolder.mResult?.roomGameData?.data?.blueHelperList)
            TeamFightHelper.setHelperList(helperRank)
        }
    }
}
