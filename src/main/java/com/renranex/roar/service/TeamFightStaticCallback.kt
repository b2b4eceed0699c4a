/*
 * After the base success handling, caches each successful team-fight static resource result
 * through CacheManager. Only the success path touches the cache here.
 */
package com.renranex.roar.service

import com.renranex.roar.result.RoomTeamFightStaticResResult
import com.renranex.roar.storage.cache.CacheManager
import unnamed.RoarCallback

internal class TeamFightStaticCallback : RoarCallback<RoomTeamFightStaticResResult>() {
    override fun onSuccess(baseResult: RoomTeamFightStaticResResult) {
        super.onSuccess(baseResult)
        CacheManager.addRoomTeamFightStaticResResult(baseResult)
    }
}
