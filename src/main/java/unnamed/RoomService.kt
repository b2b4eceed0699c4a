package unnamed

import com.renranex.roar.entity.GiftLastModifyTimeResult
import com.renranex.roar.entity.KoiDetailResult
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
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Room endpoints: gifts, room list and entry, room settings and the moderation of users in a room.
 */
interface RoomService {

    //送礼物
    @POST("v2/gift/send")
    fun sendGiftV2(@Query("scene") scene: GiftUtil.SendGiftScene, @Query("room_id") roomId: Int, @Query("from") from: String?,
                   @Query("gift_ids") giftIds: String, @Query("to") to: Int?, @Query("tokens_only") tokensOnly: Boolean,
                   @Query("access_token") token: String?): Call<BaseResult>

    //热门房间列表
    @GET("v1/room/list")
    fun getRoomList(@Query("access_token") token: String?): Call<HotRoomListResult>

    //封禁用户
    @POST("v1/room/{room_id}/ban/{user_id}")
    fun banUser(@Path("room_id") roomId: Int, @Path("user_id") userId: Int, @Query("reason") reason: String,
                @Query("shutup") shutup: Boolean, @Query("access_token") token: String?): Call<BaseResult>

    //锦鲤详情
    @GET("v1/room/{room_id}/koi")
    fun getGiftJinLiCome(@Path("room_id") roomId: Int, @Query("access_token") token: String?): Call<KoiDetailResult>

    //背包礼物
    @GET("v1/gift/bag")
    fun getBagGiftList(@Query("access_token") token: String?): Call<GiftListResult>

    //全部礼物
    @GET("v1/gift/all")
    fun getAllGiftList(): Call<GiftListResult>

    //礼物最后修改时间
    @GET("v1/gift/last-modify-time")
    fun getGiftLastModifyTime(): Call<GiftLastModifyTimeResult>

    //头像框列表
    @GET("v1/head-frame/list")
    fun getHeadFrameList(): Call<HeadFrameListResult>

    //贵宾卡列表
    @GET("v1/vip-card/list")
    fun getVipCardsList(@Query("access_token") token: String?): Call<VipCardsResult>

    //进房前检查
    @GET("v1/room/{room_id}/pre-enter")
    fun getPreEnterRoom(@Path("room_id") roomId: Int, @Query("type") type: String, @Query("access_token") token: String?): Call<PreEnterRoomResult>

    //创建房间
    @POST("v1/room/create")
    fun createRoom(@Query("access_token") token: String?): Call<OpenRoomResult>

    //开启房间
    @POST("v1/room/{room_id}/open")
    fun openRoom(@Path("room_id") roomId: Int, @Query("access_token") token: String?): Call<OpenRoomResult>

    //带话题开启房间
    @POST("v1/room/{room_id}/open")
    fun openRoomWithTopic(@Path("room_id") roomId: Int, @Query("access_token") token: String?, @Body body: RequestBody): Call<OpenRoomResult>

    //修改房间信息
    @PUT("v1/room/{room_id}/info")
    fun modifyRoomInfo(@Path("room_id") roomId: Int, @Query("room_name") roomName: String?, @Query("room_desc") roomDesc: String?,
                       @Body body: RequestBody): Call<BaseResult>

    //私聊礼物
    @GET("v1/gift/private-chat")
    fun getPriChatGiftList(): Call<GiftListResult>

    //随机房间
    @GET("v1/room/random")
    fun getRandomRoom(@Query("room_id") newRoomId: Int, @Query("access_token") token: String?): Call<PreEnterRoomResult>

    //用户在线信息
    @GET("v1/user/{user_id}/online-info")
    fun getUserOnlineInfo(@Path("user_id") userId: Int, @Query("access_token") token: String?): Call<UserOnlineInfoResult>

    //踢出列表
    @GET("v1/room/{room_id}/kick-list")
    fun getRoomKickList(@Path("room_id") roomId: Int, @Query("access_token") token: String?): Call<List<RoomBlackListResult.BlackItem>>

    //拉黑列表
    @GET("v1/room/{room_id}/blacklist")
    fun getFuckOffList(@Path("room_id") roomId: Int, @Query("access_token") token: String?): Call<List<RoomBlackListResult.BlackItem>>

    //房间信息
    @GET("v1/room/{room_id}")
    fun getRoomInfo(@Path("room_id") roomId: Int, @Query("password") password: String, @Query("access_token") token: String?): Call<LiveRoomInfoResult>

    //强制关闭房间
    @POST("v1/room/{room_id}/force-close")
    fun forceCloseRoom(@Path("room_id") roomId: Int, @Query("account_id") accountId: Int, @Query("reason") reason: String,
                       @Query("access_token") token: String?): Call<BaseResult>

    //我的MVP
    @GET("v1/room/{room_id}/my-mvp")
    fun getMyMVP(@Path("room_id") roomId: Int, @Query("access_token") token: String?): Call<MyMVPResult>

    //发起互动
    @POST("v1/room/{room_id}/interactive")
    fun startInteractive(@Path("room_id") roomId: Int, @Query("menu_id") menuId: String, @Query("target") target: String,
                         @Query("type_info") typeInfo: String?, @Query("access_token") token: String?): Call<BaseResult>

    //发起互动(全麦)
    @POST("v1/room/{room_id}/interactive")
    fun startInteractive(@Path("room_id") roomId: Int, @Query("menu_id") menuId: String, @Query("target") target: String,
                         @Query("access_token") token: String?): Call<BaseResult>

    //房间管理员
    @GET("v1/room/{room_id}/managers")
    fun getManagers(@Path("room_id") roomId: Int): Call<RoomAdminsResult>

    //同意关系邀请
    @POST("v1/relation/{relation_id}/agree")
    fun agreeRelationInvite(@Path("relation_id") relationId: Int, @Query("access_token") token: String?): Call<BaseResult>

    //拒绝关系邀请
    @POST("v1/relation/{relation_id}/refuse")
    fun refuseRelationInvite(@Path("relation_id") relationId: Int, @Query("access_token") token: String?): Call<BaseResult>

    //全部座驾
    @GET("v1/car/all")
    fun getCarAll(): Call<CarAllListResult>

    //踢出房间
    @POST("v1/room/{room_id}/kick")
    fun getKick(@Path("room_id") roomId: Int, @Query("account_id") accountId: Int, @Query("minutes") operatorId: Int,
                @Query("access_token") token: String?): Call<BaseResult>

    //禁言
    @POST("v1/room/{room_id}/shutup")
    fun getShutup(@Path("room_id") roomId: Int, @Query("account_id") accountId: Int, @Query("minutes") operatorId: Int,
                  @Query("access_token") token: String?): Call<BaseResult>

    //拉黑
    @POST("v1/room/{room_id}/blacklist")
    fun getFuckOff(@Path("room_id") roomId: Int, @Query("account_id") accountId: Int, @Query("minutes") operatorId: Int,
                   @Query("access_token") token: String?): Call<BaseResult>

    //取消拉黑
    @DELETE("v1/room/{room_id}/blacklist")
    fun getUnFuckOff(@Path("room_id") roomId: Int, @Query("account_id") accountId: Int, @Query("access_token") token: String?): Call<BaseResult>

    //取消踢出
    @DELETE("v1/room/{room_id}/kick")
    fun getUnKick(@Path("room_id") roomId: Int, @Query("account_id") accountId: Int, @Query("access_token") token: String?): Call<BaseResult>

    //禁言列表
    @GET("v1/room/{room_id}/shutup-list")
    fun getShutupList(@Path("room_id") roomId: Int, @Query("access_token") token: String?): Call<List<RoomBlackListResult.BlackItem>>

    //取消禁言
    @DELETE("v1/room/{room_id}/shutup")
    fun getUnShutup(@Path("room_id") roomId: Int, @Query("account_id") accountId: Int, @Query("access_token") token: String?): Call<BaseResult>
}
