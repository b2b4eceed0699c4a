/*
 * Stores the loaded room info, broadcasts the team-fight update event, then asks observers to play
 * the team-fight start SVGA animation by passing its asset path. The result is stored first, so
 * both events see it.
 */
package com.renranex.roar.service

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.utils.RoomInfoLoader
import com.renranex.roar.utils.RoomStateHolder

/**
 * 房间的信息更新（有svga动画）
 */
class TeamFightSvgaRoomInfoCallback : RoomInfoLoader.RoomInfoListener {
    override fun onLoadSuccess(result: LiveRoomInfoResult) {
        RoomStateHolder.mResult = result
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SERVICE_TEAM_FIGHT_UPDATA)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_PLAY_SVGA, "svga/team_fight_start.svga")
    }
}
