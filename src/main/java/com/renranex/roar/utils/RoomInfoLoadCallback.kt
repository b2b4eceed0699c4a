/*
 * Handles a loaded room: it restarts the team-fight countdown and plays the arm-level animation on
 * seats for each team above level zero.
 */
package com.renranex.roar.utils

import android.widget.TextView
import com.renranex.roar.result.LiveRoomInfoResult

/**
 * 房间资料加载回调
 */
class RoomInfoLoadCallback(private val timerView: TextView?) : RoomInfoLoader.RoomInfoListener {

    override fun onLoadSuccess(result: LiveRoomInfoResult) {
        // The countdown reads left_time from RoomStateHolder, not from result, and passes it
        // divided by 1000, so 90000 becomes 90.
        val left_time = RoomStateHolder.mResult?.roomGameData?.data?.left_time ?: 0L
        TeamFightHelper.handleDownTimer(left_time / 1000, timerView)
        // 红队
        val redLevel = result.roomGameData?.data?.redTeam?.armLevel ?: 0
        // A missing or zero level skips the animation.
        if (redLevel > 0) {
            TeamFightHelper.playArmLevelUpdateAnimOnSeat(redLevel, "RED")
        }
        // 蓝队
        val blueLevel = result.roomGameData?.data?.blueTeam?.armLevel ?: 0
        if (blueLevel > 0) {
            TeamFightHelper.playArmLevelUpdateAnimOnSeat(blueLevel, "BLUE")
        }
    }
}
