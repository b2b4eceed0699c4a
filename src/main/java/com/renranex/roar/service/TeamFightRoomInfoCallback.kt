/*
 * Stores each loaded room-info result in RoomStateHolder, then broadcasts the team-fight update
 * event, so observers reading mResult see the new data.
 */
package com.renranex.roar.service

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.utils.RoomInfoLoader
import com.renranex.roar.utils.RoomStateHolder

/**
 * 房间的信息更新
 */
class TeamFightRoomInfoCallback : RoomInfoLoader.RoomInfoListener {
    override fun onLoadSuccess(result: LiveRoomInfoResult) {
        RoomStateHolder.mResult = result
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SERVICE_TEAM_FIGHT_UPDATA)
    }
}
