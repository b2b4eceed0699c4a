package com.renranex.roar.network.repository

import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.PkRankResult
import com.renranex.roar.result.RoomPKInfoResult
import retrofit2.Call

/**
 * The PK requests of a room, passed on to [LiveRoomRepository].
 */
object RepositoryHolder {

    /** One page of a PK side's contribution ranking. */
    fun getPkRank(roomId: Int, pkId: String?, side: String, page: Int, size: Int, token: String?): Call<PkRankResult> =
        LiveRoomRepository.getPkRank(roomId, pkId, side, page, size, token)

    fun pkMuteRoomSwitch(roomId: String?, type: String?, userId: String?, token: String?): Call<BaseResult> =
        LiveRoomRepository.pkMuteRoomSwitch(roomId, type, userId, token)

    fun getRoomPkInfo(roomId: String?, token: String?): Call<RoomPKInfoResult> =
        LiveRoomRepository.getRoomPkInfo(roomId, token)
}
