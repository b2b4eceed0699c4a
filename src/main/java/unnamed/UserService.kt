package unnamed

import com.renranex.roar.entity.ChatUpResult
import com.renranex.roar.entity.EscortListResult
import com.renranex.roar.entity.EscortStatementResult
import com.renranex.roar.entity.FamilyGroupManagerList
import com.renranex.roar.entity.GetRedPacketResult
import com.renranex.roar.entity.PromoterSharePosterResult
import com.renranex.roar.entity.RedPacketGetDetailResult
import com.renranex.roar.entity.RedPacketGetLogsResult
import com.renranex.roar.entity.RedPacketInfoResult
import com.renranex.roar.entity.RedPacketList
import com.renranex.roar.entity.RedPacketSndLogsResult
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.ExChangeConfigResult
import com.renranex.roar.result.NoviceGiftPackageDetailResult
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import com.renranex.roar.result.RechargeConfigResult
import com.renranex.roar.result.UserCenterResult
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * User endpoints: novice packs, recharge and exchange config, red packets, escort statements,
 * common words and family managers.
 */
interface UserService {

    //新手礼包
    @GET("v1/novice/gift-pack")
    fun getNoviceGiftPack(@Query("access_token") token: String?): Call<NoviceRechargeGiftPackageResult>

    //新手礼包详情
    @GET("v1/novice/gift-pack/{package_id}")
    fun getNoviceGiftPackDetail(@Path("package_id") packageId: String?, @Query("access_token") token: String?): Call<NoviceGiftPackageDetailResult>

    //每日分享任务完成
    @POST("v1/task/daily/share-done")
    fun getDailyTaskShareTaskDone(@Query("access_token") token: String?): Call<BaseResult>

    //兑换配置
    @GET("v1/exchange/config")
    fun getExchangeConfig(@Query("access_token") token: String?): Call<ExChangeConfigResult>

    //充值配置
    @GET("v1/recharge/config")
    fun getRechargeConfig(@Query("platform") platform: String, @Query("access_token") token: String?): Call<RechargeConfigResult>

    //领取红包
    @POST("v1/red-packet/get")
    fun getRedPacket(@Query("access_token") token: String?, @Query("uuid") uuid: String?): Call<GetRedPacketResult>

    //个人中心
    @GET("v1/user/center")
    fun getUserCenter(@Query("user_id") userId: Int?, @Query("from") fromWho: String?): Call<UserCenterResult>

    //搭讪
    @GET("v1/escort/accost/{account_id}")
    fun getEscortAccost(@Path("account_id") accountId: String, @Query("access_token") token: String?,
                        @Query("home_fittings_only") isHomeFittingsOnly: Boolean): Call<ChatUpResult>

    //陪聊列表
    @POST("v1/escort/list")
    fun getEscortList(@Query("province") province: String, @Query("dimen") dimen: String, @Query("source_code") sourceCode: Int,
                      @Body ids: RequestBody, @Query("access_token") token: String): Call<EscortListResult>

    //陪聊宣言
    @GET("v1/escort/statement")
    fun getEscortStatement(@Query("access_token") token: String): Call<EscortStatementResult>

    //新用户列表
    @GET("v1/escort/new-users")
    fun getNewUserList(@Query("page") pageNum: Int, @Query("size") pageSize: Int, @Query("access_token") token: String): Call<EscortListResult>

    //添加陪聊宣言
    @POST("v1/escort/statement")
    fun addEscortStatement(@Body body: RequestBody, @Query("access_token") token: String): Call<BaseResult>

    //常用语
    @GET("v1/common-words")
    fun getCommonWords(@Query("access_token") token: String): Call<EscortStatementResult>

    //分享房间
    @POST("v1/share/room")
    fun shareRoom(@Query("channel") channel: Int?, @Query("user_id") userId: Int?, @Query("from") from: String?): Call<BaseResult>

    //推广海报
    @GET("v1/promoter/share-poster")
    fun getPromoterSharePoster(@Query("channel") channel: String?, @Query("from") from: String?): Call<PromoterSharePosterResult>

    //家族管理员
    @GET("v1/home-group/managers/{home_group_id}")
    fun getManagerHomeGroupId(@Path("home_group_id") groupId: Int?, @Query("offset") offset: Int?, @Query("limit") limit: Int?,
                              @Query("from") from: String?): Call<FamilyGroupManagerList>

    //红包领取详情
    @GET("v1/red-packet/get-detail")
    fun getRedPacketGetDetail(@Query("access_token") token: String?, @Query("cash") cash: Int?, @Query("offset") offset: Int?,
                              @Query("limit") limit: String?): Call<RedPacketGetDetailResult>

    //发出的红包
    @GET("v1/red-packet/release-list")
    fun getReleaseRedPacketList(@Query("cash") cash: Int?, @Query("offset") offset: Int?, @Query("limit") limit: String?): Call<RedPacketSndLogsResult>

    //删除陪聊宣言
    @DELETE("v1/escort/statement/{id}")
    fun deleteEscortStatement(@Path("id") id: String, @Query("access_token") token: String): Call<BaseResult>

    //添加常用语
    @POST("v1/common-words")
    fun addCommonWord(@Body body: RequestBody, @Query("access_token") token: String): Call<BaseResult>

    //红包列表
    @GET("v1/red-packet/list")
    fun redPacketList(@Query("flag") flag: Int?, @Query("from") from: String?): Call<RedPacketList>

    //发红包
    @POST("v1/red-packet/release")
    fun redPacketRelease(@Body body: RequestBody, @Query("from") from: String?): Call<BaseResult>

    //红包信息
    @GET("v1/red-packet/info")
    fun redPacketInfo(@Query("from") from: String?): Call<RedPacketInfoResult>

    //删除常用语
    @DELETE("v1/common-words/{id}")
    fun deleteCommonWord(@Path("id") id: String, @Query("access_token") token: String): Call<BaseResult>

    //添加家族管理员
    @POST("v1/home-group/managers/{home_group_id}")
    fun addHomeGroupManager(@Path("home_group_id") groupId: Int?, @Query("user_id") userId: Int?, @Query("from") from: String?): Call<BaseResult>

    //移除家族管理员
    @DELETE("v1/home-group/managers/{home_group_id}")
    fun removeHomeGroupManager(@Path("home_group_id") groupId: Int?, @Query("user_id") userId: Int?, @Query("from") from: String?): Call<BaseResult>

    //领取的红包
    @GET("v1/red-packet/get-list")
    fun getRedPacketList(@Query("cash") cash: Int?, @Query("offset") offset: Int?, @Query("limit") limit: String?): Call<RedPacketGetLogsResult>
}
