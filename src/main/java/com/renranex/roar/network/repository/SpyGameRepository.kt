/*
 * Builds Retrofit calls for the spy game in a room: join, start, on/off, skip speaking, vote, exit
 * and state reads. Each method passes its arguments plus the current access token from UserHelper
 * to one SpyGameApi method. That service is created lazily, once, from the shared RetrofitClient.
 * Callers get unexecuted Calls, and nothing here enforces the order of game steps.
 */
package com.renranex.roar.network.repository

import com.renranex.roar.network.RetrofitClient
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.SpyGameStateResult
import com.renranex.roar.result.SpyUserGamingRoomResult
import com.renranex.roar.utils.UserHelper
import retrofit2.Call
import unnamed.SpyGameApi

object SpyGameRepository {

    /** The repository itself, for callers that ask for an instance. */
    @JvmField
    val instance: SpyGameRepository = this

    @JvmStatic
    fun getInstance(): SpyGameRepository = this

    private val apiGameService by lazy { RetrofitClient.instance.getInstance().create(SpyGameApi::class.java) }

    /**
     * Named exitRoomSpy here but forwards to SpyGameApi.exitSpyGame.
     */
    fun exitRoomSpy(roomId:Int): Call<BaseResult> {
        return apiGameService.exitSpyGame(roomId,UserHelper.getAccessToken())
    }

    fun getRoomSpy(roomId: Int): Call<SpyGameStateResult> {
        return apiGameService.getRoomSpy(roomId,UserHelper.getAccessToken())
    }

    /**
     * Takes no room id, so only the token is sent.
     */
    fun getSpyUserGamingRoomId(): Call<SpyUserGamingRoomResult> {
        return apiGameService.getSpyUserGamingRoomId(UserHelper.getAccessToken())
    }

    fun skipSpeaking(roomId:Int): Call<BaseResult> {
        return apiGameService.skipSpeaking(roomId, UserHelper.getAccessToken())
    }

    fun spyGameJoin(roomId: Int): Call<BaseResult> {
        return apiGameService.spyGameJoin(roomId, UserHelper.getAccessToken())
    }

    fun spyGameOff(roomId: Int): Call<BaseResult> {
        return apiGameService.spyGameOff(roomId, UserHelper.getAccessToken())
    }

    fun spyGameOn(roomId: Int): Call<BaseResult> {
        return apiGameService.spyGameOn(roomId, UserHelper.getAccessToken())
    }

    fun startSpyGame(roomId: Int): Call<BaseResult> {
        return apiGameService.startSpyGame(roomId, UserHelper.getAccessToken())
    }

    /**
     * vote is forwarded as a raw String, with no check that it is non-empty.
     */
    fun voteSpyGame(roomId:Int,vote:String): Call<BaseResult> {
        return apiGameService.voteSpyGame(roomId,vote,UserHelper.getAccessToken())
    }




}
