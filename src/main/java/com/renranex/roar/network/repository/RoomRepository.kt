/*
 * Builds Retrofit requests for room, gift, moderation and relation endpoints by passing arguments
 * on to a RoomService proxy that is created lazily. Most methods add UserHelper.accessToken, which
 * is read at the moment the method is called. getAllGiftList, getGiftLastModifyTIme,
 * getHeadFrameList, modifyRoomInfo, getPriChatGiftList, getManagers and getCarAll pass their
 * arguments on without it. Every method returns a Call that has not been executed, so the caller
 * decides whether to run it synchronously or enqueue it. No state is held apart from the proxy
 * itself.
 */
package com.renranex.roar.network.repository

import com.renranex.roar.entity.GiftLastModifyTimeResult
import com.renranex.roar.entity.KoiDetailResult
import com.renranex.roar.network.RetrofitClient
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.CarAllListResult
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.result.HeadFrameListResult
import com.renranex.roar.result.HotRoomListResult
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.result.MyMVPResult
import com.renranex.roar.result.OpenRoomResult
import com.renranex.roar.result.PreEnterRoomResult
import com.renranex.roar.result.RoomAdminsResult
import com.renranex.roar.result.RoomBlackListResult
import com.renranex.roar.result.UserOnlineInfoResult
import com.renranex.roar.result.VipCardsResult
import com.renranex.roar.utils.GiftUtil
import com.renranex.roar.utils.UserHelper
import okhttp3.RequestBody
import retrofit2.Call
import unnamed.RoomService

object RoomRepository {

    /** The repository itself, for callers that ask for an instance. */
    @JvmField
    val instance: RoomRepository = this

    /**
     * Java callers get a static method that returns the same single object as instance, so
     * RoomRepository.getInstance() and RoomRepository.instance are interchangeable.
     */
    @JvmStatic
    fun getInstance(): RoomRepository = this
    /**
     * The proxy is built on first use rather than when the object loads. Kotlin's default lazy is
     * synchronized, so concurrent first calls share one proxy.
     */
    private val apiRoomService by lazy { RetrofitClient.getInstance().create(RoomService::class.java) }

    fun sendGiftV2(scene: GiftUtil.SendGiftScene, giftSendRoomId: Int, giftSendFrom: String?, giftSendTo: Int? = null, giftIds: String, tokensOnly: Boolean): Call<BaseResult> {
        // The service takes giftIds before giftSendTo, which differs from the parameter order of
        // this method. When the caller omits giftSendTo, null is passed through.
        return apiRoomService.sendGiftV2(scene, giftSendRoomId, giftSendFrom, giftIds, giftSendTo, tokensOnly, UserHelper.accessToken)
    }
    fun getRoomList(): Call<HotRoomListResult> {
        // The token is captured when this method runs, so a Call built before a token change still
        // carries the old token.
        return apiRoomService.getRoomList(UserHelper.accessToken)
    }

    fun banUser(roomId: Int, userId: Int, reason: String, shutup: Boolean): Call<BaseResult> {
        return apiRoomService.banUser(roomId, userId, reason, shutup, UserHelper.accessToken)
    }
    fun getGiftJinLiCome(roomId: Int): Call<KoiDetailResult> {
        return apiRoomService.getGiftJinLiCome(roomId, UserHelper.accessToken)
    }
    fun getBagGiftList(): Call<GiftListResult> {
        return apiRoomService.getBagGiftList(UserHelper.accessToken)
    }

    /** The bag gift request, for callers that read it as a property. */
    val bagGiftList: Call<GiftListResult>
        /**
         * Each read calls getBagGiftList and yields a new Call, and a Retrofit Call can be
         * executed only once, so two reads give two independent requests. The JvmName keeps the
         * Java getter from clashing with the getBagGiftList() method signature.
         */
        @JvmName("bagGiftListCall") get() = getBagGiftList()
    fun getAllGiftList(): Call<GiftListResult> {
        return apiRoomService.getAllGiftList()
    }
    fun getGiftLastModifyTIme(): Call<GiftLastModifyTimeResult> {
        return apiRoomService.getGiftLastModifyTime()
    }
    fun getHeadFrameList(): Call<HeadFrameListResult> {
        return apiRoomService.getHeadFrameList()
    }
    fun getVipCardsList(): Call<VipCardsResult> {
        return apiRoomService.getVipCardsList(UserHelper.accessToken)
    }
    fun getPreEnterRoom(roomId: Int, type: String): Call<PreEnterRoomResult> {
        // type is passed through as given. getRandomRoom returns the same PreEnterRoomResult
        // shape.
        return apiRoomService.getPreEnterRoom(roomId, type, UserHelper.accessToken)
    }
    fun createRoom(): Call<OpenRoomResult> {
        return apiRoomService.createRoom(UserHelper.accessToken)
    }
    fun openRoom(roomId: Int, ): Call<OpenRoomResult> {
        return apiRoomService.openRoom(roomId,UserHelper.accessToken)
    }

    fun openRoomWithTopic(roomId: Int, body: RequestBody): Call<OpenRoomResult> {
        return apiRoomService.openRoomWithTopic(roomId, UserHelper.accessToken, body)
    }
    fun modifyRoomInfo(roomId: Int, roomName: String?, roomDesc: String?, body:RequestBody): Call<BaseResult> {
        // roomName and roomDesc may be null and are passed through unchanged next to body. No
        // access token is added here.
        return apiRoomService.modifyRoomInfo(roomId,roomName, roomDesc, body)
    }
    fun getPriChatGiftList(): Call<GiftListResult> {
        return apiRoomService.getPriChatGiftList()
    }
    fun getRandomRoom(newRoomId:Int): Call<PreEnterRoomResult> {
        return apiRoomService.getRandomRoom(newRoomId,UserHelper.accessToken)
    }
    fun getUserOnlineInfo(userId: Int): Call<UserOnlineInfoResult> {
        return apiRoomService.getUserOnlineInfo(userId, UserHelper.accessToken)
    }

    /**
     * Returns the BlackItem list directly instead of a wrapping result object; getFuckOffList and
     * getShutupList do the same.
     */
    fun getRoomKickList(roomId: Int): Call<List<RoomBlackListResult.BlackItem>> {
        return apiRoomService.getRoomKickList(roomId, UserHelper.accessToken)
    }
    fun getFuckOffList(roomId: Int): Call<List<RoomBlackListResult.BlackItem>> {
        return apiRoomService.getFuckOffList(roomId, UserHelper.accessToken)
    }
    fun getRoomInfo(roomId: Int, password: String): Call<LiveRoomInfoResult> {
        // password is sent unchanged with the room id and token.
        return apiRoomService.getRoomInfo(roomId, password, UserHelper.accessToken)
    }
    fun foreCloseRoom(roomId: Int, accountId: Int, reason: String): Call<BaseResult> {
        return apiRoomService.forceCloseRoom(roomId, accountId, reason, UserHelper.accessToken)
    }
    fun getMyMVP(roomId: Int): Call<MyMVPResult> {
        return apiRoomService.getMyMVP(roomId, UserHelper.accessToken)
    }
    fun startInteractive(roomId: Int, menuId: String, target: String, typeInfo: String?): Call<BaseResult> {
        // The target string selects a RoomService overload. For example, target "SEAT_ALL_USER"
        // with typeInfo "x" uses the overload that has no typeInfo parameter, so "x" is never
        // sent. "SINGLE_USER" and any other target pass typeInfo through, including null.
        when (target) {
            "SINGLE_USER" ->{
                return apiRoomService.startInteractive(roomId, menuId, target, typeInfo, UserHelper.accessToken)
            }
            "SEAT_ALL_USER" ->{
                return apiRoomService.startInteractive(roomId, menuId, target, UserHelper.accessToken)
            }
            else ->{
                return apiRoomService.startInteractive(roomId, menuId, target, typeInfo, UserHelper.accessToken)
            }
        }
    }
    fun getManagers(roomId: Int): Call<RoomAdminsResult> {
        return apiRoomService.getManagers(roomId)
    }
    fun agreeRelationInvite(relationId: Int): Call<BaseResult> {
       return apiRoomService.agreeRelationInvite(relationId, UserHelper.accessToken)
    }
    fun refuseRelationInvite(relationId: Int): Call<BaseResult> {
       return apiRoomService.refuseRelationInvite(relationId, UserHelper.accessToken)
    }
    fun getCarAll(): Call<CarAllListResult> {
       return apiRoomService.getCarAll()
    }
    /**
     * getKick, getShutup and getFuckOff send the acting operatorId along with the target
     * accountId. Their reverse calls, getUnKick, getUnShutup and getUnFuckOff, take only the room
     * and account ids.
     */
    fun getKick(roomId: Int, accountId: Int, operatorId: Int): Call<BaseResult> {
       return apiRoomService.getKick(roomId, accountId, operatorId, UserHelper.accessToken)
    }
    fun getShutup(roomId: Int, accountId: Int, operatorId: Int): Call<BaseResult> {
       return apiRoomService.getShutup(roomId, accountId, operatorId, UserHelper.accessToken)
    }
    fun getFuckOff(roomId: Int, accountId: Int, operatorId: Int): Call<BaseResult> {
       return apiRoomService.getFuckOff(roomId, accountId, operatorId, UserHelper.accessToken)
    }
    fun getUnFuckOff(roomId: Int, accountId: Int,): Call<BaseResult> {
       return apiRoomService.getUnFuckOff(roomId, accountId, UserHelper.accessToken)
    }
    fun getUnKick(roomId: Int, accountId: Int,): Call<BaseResult> {
       return apiRoomService.getUnKick(roomId, accountId, UserHelper.accessToken)
    }
    fun getShutupList(roomId: Int): Call<List<RoomBlackListResult.BlackItem>> {
       return apiRoomService.getShutupList(roomId, UserHelper.accessToken)
    }
    /**
     * Reverses getShutup for one account; getShutupList returns the accounts currently affected.
     */
    fun getUnShutup(roomId: Int, accountId: Int,): Call<BaseResult> {
       return apiRoomService.getUnShutup(roomId, accountId, UserHelper.accessToken)
    }
}
