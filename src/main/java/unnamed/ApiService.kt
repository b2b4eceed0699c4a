/*
 * Declares the HTTP endpoints of a Retrofit client: Retrofit generates the implementation at
 * runtime, and each method turns its arguments into one request against the base URL supplied when
 * that implementation is built. Every method returns a Call, which sends nothing until execute or
 * enqueue runs, and a Call can run only once, so a retry needs clone() or a new call. Path
 * arguments fill the braces in the relative path and are URL-encoded, Query arguments are appended
 * to the URL, and a null Query argument drops that parameter. Most methods carry the session token
 * as the access_token query parameter.
 */
package unnamed

import com.renranex.roar.entity.DrawLotteryResult
import com.renranex.roar.entity.EnterRoomInfo
import com.renranex.roar.entity.GiftLastModifyTimeResult
import com.renranex.roar.entity.HomeTabData
import com.renranex.roar.entity.LoveMatchData
import com.renranex.roar.entity.LoveUserData
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.entity.SameCityListResult
import com.renranex.roar.entity.SummoningListResult
import com.renranex.roar.entity.ToolBannerList
import com.renranex.roar.entity.UserCallInfoBean
import com.renranex.roar.entity.UserIMExtraInfo
import com.renranex.roar.result.ApplyAliCertifyResult
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.CDDataResult
import com.renranex.roar.result.CPCardDetailResult
import com.renranex.roar.result.CPReportResult
import com.renranex.roar.result.CPTaskDetailResult
import com.renranex.roar.result.ConsumeDetailListResult
import com.renranex.roar.result.CpIDSResult
import com.renranex.roar.result.CpOkUnReadListResult
import com.renranex.roar.result.CpRequestListResult
import com.renranex.roar.result.CpUserListResult
import com.renranex.roar.result.DeviceInfoResult
import com.renranex.roar.result.DynamicInteractUnreadInfoListResult
import com.renranex.roar.result.FavRoomListResult
import com.renranex.roar.result.FinanceInfoResult
import com.renranex.roar.result.FollowStatusResult
import com.renranex.roar.result.FrameListResult
import com.renranex.roar.result.GetEvaluateResult
import com.renranex.roar.result.HotRoomListResult
import com.renranex.roar.result.HudongRoomResult
import com.renranex.roar.result.LoveWallListResult
import com.renranex.roar.result.MeetingSayHiPersonListResult
import com.renranex.roar.result.MeetingSayHiUnReadListResult
import com.renranex.roar.result.MyFollowedListResult
import com.renranex.roar.result.OfficailRecommRoomListResult
import com.renranex.roar.result.RankListResult
import com.renranex.roar.result.RecommModuleMoreRoomsResult
import com.renranex.roar.result.RecommRoomForYouListResult
import com.renranex.roar.result.RecommRoomTopListResult
import com.renranex.roar.result.ShuMeiRetResult
import com.renranex.roar.result.SlotAwardResult
import com.renranex.roar.result.SlotStatusResult
import com.renranex.roar.result.SummonMsgListResult
import com.renranex.roar.result.SummonResponseResult
import com.renranex.roar.result.SwitchResult
import com.renranex.roar.result.UserCountResult
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.result.VipCardRoomListResult
import com.renranex.roar.result.WithdrawListResult

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The relative paths below have no leading slash, so Retrofit resolves them beneath the base URL's
 * path rather than from the host root. For that, the base URL must end with a slash.
 */
interface ApiService {

    /**
     * Both parameters are non-null, so group_name and access_token appear on every request.
     */
    @GET("v2/homepage/menu-list")
    fun getMenuList(
        @Query("group_name") group_name: String,
        @Query("access_token") access_token: String
    ): Call<HomeTabData>

    /**
     * All five arguments are non-null, so the three headers and both query parameters are present
     * on each request. No access_token is sent, so the request does not depend on a session token.
     */
    @POST("v1/public/activation")
    fun requestActivation(
        @Header("x-att-deviceid") x_att_deviceid: String, @Header("device-id") device_id: String,
        @Header("mac") mac: String, @Query("ad_id") ad_id: String, @Query("apputm") apputm: String
    ): Call<BaseResult>



    /**
     * The token is nullable. A null token omits access_token from the URL instead of sending an
     * empty value.
     */
    @GET("v1/public/request-info")
    fun requestDeviceInfo(@Query("access_token") access_token: String?): Call<DeviceInfoResult>

    /**
     * Same nullable-token rule as requestDeviceInfo: a null token sends the request with no
     * access_token parameter.
     */
    @GET("v1/public/user-count")
    fun requestUserCount(@Query("access_token") access_token: String?): Call<UserCountResult>

    /**
     * Takes no arguments and no token, so every caller sends the identical request.
     */
    @GET("v1/homepage/rooms")
    fun geHotRoomData(): Call<HotRoomListResult>

    /**
     * Nullable token, so a null leaves access_token out.
     */
    @GET("v1/user/follow-room-list")
    fun geFavRoomData(@Query("access_token") access_token: String?): Call<FavRoomListResult>


    /**
     * Unlike the favourite-room call above, this token is non-null and always sent.
     */
    @GET("v1/room-vip-card/my")
    fun geVipCardRoomData(@Query("access_token") access_token: String): Call<VipCardRoomListResult>

    /**
     * Shares its path with the next overload. This one sends is_family_room as the literal true or
     * false. The next one sends family_room_type instead and omits it when null. Kotlin picks
     * between them by the static type of the third argument, so a null literal there can only
     * resolve to the next overload.
     */
    @GET("v2/homepage/query/rooms")
    fun getCategoryRoomList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("is_family_room") is_family_room: Boolean,
        @Query("return_data_style") return_data_style: String,
        @Query("menu_id") menu_id: String,
        @Query("access_token") access_token: String?
    ): Call<RecommRoomForYouListResult>

    /**
     * family_room_type is nullable: a null drops it, leaving page, size, return_data_style,
     * menu_id and any non-null token.
     */
    @GET("v2/homepage/query/rooms")
    fun getCategoryRoomList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("family_room_type") family_room_type: String?,
        @Query("return_data_style") return_data_style: String,
        @Query("menu_id") menu_id: String,
        @Query("access_token") access_token: String?
    ): Call<RecommRoomForYouListResult>

    /**
     * No token and no arguments. The result is parsed as LoveWallListResult.
     */
    @GET("v1/homepage/lovers-wall")
    fun getLoveWallData(): Call<LoveWallListResult>

    /**
     * Parsed into HudongRoomResult, the same type getYuleRooms uses below, so both endpoints must
     * share one response shape.
     */
    @GET("v1/homepage/hudong-rooms")
    fun getHudongRooms(): Call<HudongRoomResult>

    @GET("v1/homepage/yule-rooms")
    fun getYuleRooms(): Call<HudongRoomResult>

    /**
     * Despite the get prefix, this is a POST with no body. call_id is placed in the path and
     * URL-encoded there.
     */
    @POST("v1/user-call/responses/{call_id}")
    fun getResponsesSummon(
        @Path("call_id") call_id: String,
        @Query("access_token") access_token: String
    ): Call<SummonResponseResult>

    /**
     * Non-null token. The whole list comes back in one response, since no paging parameters are
     * sent.
     */
    @GET("v1/user-call/calling-list")
    fun getSummoningList(@Query("access_token") access_token: String): Call<SummoningListResult>

    /**
     * A DELETE carrying only the token, answered with a UserCallInfoBean rather than a BaseResult.
     */
    @DELETE("v1/user-call")
    fun cancelSummon(@Query("access_token") access_token: String?): Call<UserCallInfoBean>

    /**
     * Shares its UserCallInfoBean result type with cancelSummon.
     */
    @POST("v1/user-call/reset")
    fun resetSummon(@Query("access_token") access_token: String?): Call<UserCallInfoBean>

    /**
     * Nullable token: a null sends the request without access_token.
     */
    @GET("v1/user-call/responses-info")
    fun getUserCallResponsesInfoList(@Query("access_token") access_token: String?): Call<SummonMsgListResult>

    /**
     * A POST despite the get prefix. responses_id goes into the path.
     */
    @POST("v1/user-call/reply/{responses_id}")
    fun getReplySummon(
        @Path("responses_id") responses_id: String,
        @Query("access_token") access_token: String
    ): Call<BaseResult>

    /**
     * Non-null token. The response type differs from the rooms-for-you calls below.
     */
    @GET("v2/homepage/recommend/top3")
    fun getOfficialRecommRoomTop2(@Query("access_token") access_token: String): Call<RecommRoomTopListResult>

    /**
     * ne_room_ids is a non-null String, so this overload always sends that parameter. To leave it
     * out, call the three-argument overload below, which hits the same path.
     */
    @GET("v2/homepage/recommend/rooms-for-you")
    fun getRecommDataRoomForYou(
        @Query("page") page: Int,
        @Query("size") size: Int, @Query("ne_room_ids") ne_room_ids: String,
        @Query("access_token") access_token: String
    ): Call<RecommRoomForYouListResult>

    /**
     * Same path and result type as the overload above, minus ne_room_ids.
     */
    @GET("v2/homepage/recommend/rooms-for-you")
    fun getRecommDataRoomForYou(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("access_token") access_token: String
    ): Call<RecommRoomForYouListResult>

    /**
     * Non-null token, with an OfficailRecommRoomListResult response.
     */
    @GET("v2/homepage/recommend/official")
    fun getOfficialRecommRoomData(@Query("access_token") access_token: String): Call<OfficailRecommRoomListResult>

    /**
     * id selects the module and travels as a query parameter, not in the path.
     */
    @GET("v2/homepage/recommend/recommend-module-rooms")
    fun getRecommModuleRooms(
        @Query("id") id: String,
        @Query("access_token") access_token: String
    ): Call<RecommModuleMoreRoomsResult>

    /**
     * Uses page and size, while getRecommModuleRooms takes id, yet both parse into
     * RecommModuleMoreRoomsResult.
     */
    @GET("v2/homepage/recommend/recommend-new-room-list")
    fun getNewRoomRecommModuleRooms(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("access_token") access_token: String
    ): Call<RecommModuleMoreRoomsResult>

    /**
     * Both arguments fill path segments, so a value containing a slash is encoded rather than
     * adding a segment. No token is sent.
     */
    @GET("v1/rank/{type}/{cycle}")
    fun getRank(@Path("type") type: String, @Path("cycle") cycle: String): Call<RankListResult>

    /**
     * room_type becomes the last path segment. The result type is shared with getRank.
     */
    @GET("v1/room/room-score-rank/{room_type}")
    fun getRoomRealTimeRank(
        @Path("room_type") room_type: String,
        @Query("access_token") access_token: String
    ): Call<RankListResult>

    /**
     * reason is sent as a URL-encoded query parameter, so the free text travels in the URL rather
     * than a request body.
     */
    @POST("v1/dynamic-info/report/{dynamic_info_id}")
    fun accuseDynamicInfo(
        @Path("dynamic_info_id") dynamic_info_id: String,
        @Query("reason") reason: String,
        @Query("access_token") access_token: String
    ): Call<BaseResult>

    /**
     * Pages through the list with page and size. Both are non-null Ints and so are always sent.
     */
    @GET("v2/user/meet/say-hi/user-list")
    fun getMyLikePersonList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("access_token") access_token: String
    ): Call<MeetingSayHiPersonListResult>

    /**
     * Same paging shape and result type as getMyLikePersonList.
     */
    @GET("v2/user/meet/receive-say-hi/user-list")
    fun getRecvSayHiUserList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("access_token") access_token: String
    ): Call<MeetingSayHiPersonListResult>

    /**
     * The Boolean fills the {switch} segment as the text true or false, for example
     * .../show-relationship-switch/true.
     */
    @POST("v1/user/master-apprentice/show-relationship-switch/{switch}")
    fun showRelationshipSwitch(@Path("switch") villageChange: Boolean,
                               @Query("access_token") accessToken: String): Call<BaseResult>

    /**
     * Two path segments: type, then the Boolean rendered as true or false. It is sent with PATCH.
     */
    @PATCH("v1/user/master-apprentice/set-notify/{type}/{switch}")
    fun nofySwtichApprentice(@Path("type") type: String, @Path("switch") villageChange: Boolean,
                               @Query("access_token") accessToken: String): Call<BaseResult>

    /**
     * Same shape as nofySwtichApprentice under a different path.
     */
    @PATCH("v1/user/notification-switch/{type}/{switch}")
    fun nofySwtich(@Path("type") type: String, @Path("switch") villageChange: Boolean, @Query("access_token") accessToken: String): Call<BaseResult>

    /**
     * The Int id is written into the path in decimal. For example, 12 gives v1/user/car/use/12.
     */
    @PATCH("v1/user/car/use/{car_id}")
    fun changeCar(@Path("car_id") car_id: Int, @Query("access_token") access_token: String): Call<BaseResult>

    /**
     * Same decimal path rule as changeCar, applied to frame_id.
     */
    @PATCH("v1/user/frame/use/{frame_id}")
    fun changeFrame(@Path("frame_id") frame_id: Int, @Query("access_token") access_token: String): Call<BaseResult>

    /**
     * Same pattern for bubble_id.
     */
    @PATCH("v1/user/room-speech-bubble/use/{bubble_id}")
    fun changeBubble(@Path("bubble_id") bubble_id: Int, @Query("access_token") access_token: String): Call<BaseResult>

    /**
     * The Kotlin parameter is bubble_id, but it fills the {id} placeholder. Retrofit binds by the
     * annotation value, not the parameter name.
     */
    @PATCH("v1/user/home-float/use/{id}")
    fun changeFloatingScreen(@Path("id") bubble_id: Int, @Query("access_token") access_token: String): Call<BaseResult>

    /**
     * Needs neither token nor arguments.
     */
    @GET("v1/frame/all")
    fun getAllFrames(): Call<FrameListResult>

    /**
     * room_id fills the path. The request has no body.
     */
    @POST("v1/room/diss/{room_id}")
    fun dissUser(@Path("room_id") room_id: String, @Query("access_token") access_token: String): Call<BaseResult>

    /**
     * Mixes a raw body with query parameters. The RequestBody is sent as given, with the media
     * type it was built with, while province, dimen, size and the token go in the URL.
     */
    @POST("v1/user/same-city/list")
    fun getSameCityList(@Query("province") province: String, @Query("dimen") dimen: String,
                        @Query("size") size: Int, @Body body: RequestBody,
                        @Query("access_token") access_token: String): Call<SameCityListResult>

    /**
     * Non-null token and no other parameters.
     */
    @GET("v1/user/same-city/recommend-online")
    fun getRecomSameCityList(@Query("access_token") accessToken: String): Call<SameCityListResult>

    /**
     * user_id is a String here and fills the path.
     */
    @POST("v1/one-day-cp/build/{user_id}")
    fun oneDayCpBuild(@Path("user_id") userId: String,
                      @Query("access_token") accessToken: String): Call<BaseResult>

    /**
     * A DELETE identified only by the token.
     */
    @DELETE("v1/user-cp/reset")
    fun deleteCpPaper(@Query("access_token") accessToken: String): Call<BaseResult>
    /**
     * content is a query parameter, so the text is URL-encoded into the URL of this POST.
     */
    @POST("v1/user-cp")
    fun publishLittlePaper(@Query("access_token") accessToken: String,
                           @Query("content") content: String): Call<BaseResult>

    /**
     * page and size are nullable: a null drops that parameter, leaving the paging to the server.
     */
    @GET("v1/user-cp")
    fun getUserCp(@Query("access_token") accessToken: String, @Query("page") page : Int?, @Query("size") size: Int?): Call<CpUserListResult>

    /**
     * Same path as the three-argument overload, plus sex. A null sex is omitted, which turns the
     * request into the one the other overload sends.
     */
    @GET("v1/user-cp")
    fun getUserCp(@Query("access_token") accessToken: String, @Query("sex") sex: Int?, @Query("page") page : Int?, @Query("size") size: Int?): Call<CpUserListResult>

    /**
     * Returns a UserInfoResult rather than a list.
     */
    @GET("v1/user-cp/info")
    fun getMyCpInfo(@Query("access_token") accessToken: String): Call<UserInfoResult>

    /**
     * user_id goes into the path. The request has no body.
     */
    @POST("v1/user-cp/request/{user_id}")
    fun requestCp(@Path("user_id") userId: String, @Query("access_token") accessToken: String): Call<BaseResult>

    /**
     * Takes user_id, but getCPCardDetail and doCard below take task_id.
     */
    @GET("v1/user-cp/task-info/{user_id}")
    fun getCPTaskDetail(@Path("user_id") userId: String, @Query("access_token") accessToken: String): Call<CPTaskDetailResult>

    /**
     * task_id fills the path. The response type is CPCardDetailResult.
     */
    @GET("v1/user-cp/clock-info/{task_id}")
    fun getCPCardDetail(@Path("task_id") taskId: String, @Query("access_token") accessToken: String): Call<CPCardDetailResult>

    /**
     * A POST to the same task_id form of path as getCPCardDetail.
     */
    @POST("v1/user-cp/clock/{task_id}")
    fun doCard(@Path("task_id") taskId: String, @Query("access_token") accessToken: String): Call<BaseResult>

    /**
     * Nullable page and size follow the same drop-on-null rule as getUserCp.
     */
    @GET("v1/user-cp/request-list")
    fun getCpRequestList(@Query("access_token") accessToken: String,
                         @Query("page") page: Int?,
                         @Query("size") size: Int?): Call<CpRequestListResult>

    /**
     * Shares the CpRequestListResult type with getCpRequestList but sends no paging parameters.
     */
    @GET("v1/user-cp/request-unread-list")
    fun getCpUnReadList(@Query("access_token") access_token: String?): Call<CpRequestListResult>

    /**
     * Acts on one request_id. The next method sends no id.
     */
    @PATCH("v1/user-cp/request-ignore/{request_id}")
    fun userCpRequestIgonre(@Path("request_id") requestId: String, @Query("access_token") access_token: String?): Call<BaseResult>

    @PATCH("v1/user-cp/request-ignore-all")
    fun userCpRequestIgonreAll(@Query("access_token") access_token: String?): Call<BaseResult>

    /**
     * The request_id goes into the path.
     */
    @PATCH("v1/user-cp/request-agree/{request_id}")
    fun agreeCpRequest(@Path("request_id") requestId: String, @Query("access_token") access_token: String?): Call<BaseResult>

    /**
     * Nullable token: a null omits it.
     */
    @GET("v1/user-cp/request-ok-unread-list")
    fun requestOkUnreadList(@Query("access_token") access_token: String?): Call<CpOkUnReadListResult>

    /**
     * Marks one request_id with a PATCH.
     */
    @PATCH("v1/user-cp/request/read/{request_id}")
    fun clearUserCpUnRead(@Path("request_id") requestId: String, @Query("access_token") access_token: String?): Call<BaseResult>

    /**
     * A POST with only path and token, and no body.
     */
    @POST("v1/user-cp/chat/{user_id}")
    fun sendChat(@Path("user_id") userId: String, @Query("access_token") access_token: String?): Call<BaseResult>

    /**
     * Non-null token. The ids come back inside CpIDSResult.
     */
    @GET("v1/user-cp/cp-user-ids")
    fun requestCPUserIDS(@Query("access_token") accessToken: String): Call<CpIDSResult>

    /**
     * task_id fills the path, as in the other task calls above.
     */
    @GET("v1/user-cp/task-report/{task_id}")
    fun getCPReport(@Path("task_id") taskId: String, @Query("access_token") accessToken: String): Call<CPReportResult>

    /*package/ dress*/

    /**
     * 获取自己已有的装扮工具
     * @param type 装扮类型
     */
    @GET("v1/personal-dress/my")
    fun loadMyToolList(
        @Query("type") type: String, @Query("access_token") accessToken: String
    ): Call<Map<String, List<MyToolItem>>>



    /**
     * 文本审查
     */
    @POST
    fun checkTextFromShuMei(@Url url: String, @Body body: RequestBody): Call<ShuMeiRetResult>
    /**
     * 请求商店装扮最后更新时间
     */
    @GET("v1/personal-dress/last-modify")
    fun personalDressLastModify(
        @Query("access_token") accessToken: String
    ): Call<GiftLastModifyTimeResult>

    /**
     * 获取所有装扮
     */
    @GET("v1/personal-dress/all")
    fun loadAllToolList(@Query("access_token") accessToken: String): Call<Map<String, List<MyToolItem>>>


    /**
     * 获取装扮横幅
     */
    @GET("v1/personal-dress/banner")
    fun loadToolBanner(@Query("access_token") accessToken: String): Call<ToolBannerList>
    /**
     * 购买装扮
     * @param type 装扮类型
     * @param drassID 装扮ID
     * @param accessToken
     */
    @POST("v1/personal-dress/buy/{type}/{id}")
    fun personalDressBuyType(
        @Path("type") type: String,
        @Path("id") drassID: Int,
        @Query("access_token") accessToken: String
    ): Call<BaseResult>


    /**
     * Nullable token: a null sends the request without it.
     */
    @GET("v2/user/meet/receive-say-hi/unread-total")
    fun meetingSayHiUnReadTotal(@Query("access_token") access_token: String?): Call<MeetingSayHiUnReadListResult>

    /**
     * The Int userId is written into the path in decimal.
     */
    @POST("v2/user/meet/say-hi-replyed/{user_id}")
    fun meetingReplySayHi(@Path("user_id") userId: Int, @Query("access_token") access_token: String?): Call<BaseResult>

    /**
     * message travels as a URL-encoded query parameter. Unlike the neighbouring calls, the result
     * type is CDDataResult.
     */
    @POST("v2/user/meet/say-hi/{user_id}")
    fun meetingSayHi(@Path("user_id") userId: Int, @Query("message") message:String, @Query("access_token") access_token: String?): Call<CDDataResult>

    /**
     * userId is an Int here, while getFollowStatus below takes a String for the same path
     * placeholder name.
     */
    @POST("v1/user/follow-user/{user_id}")
    fun addFollow(@Path("user_id") userId: Int, @Query("access_token") access_token: String?): Call<BaseResult>

    /**
     * Uses DELETE on a path distinct from addFollow's.
     */
    @DELETE("v1/user/unfollow-user/{user_id}")
    fun deleteFollow(@Path("user_id") userId: Int, @Query("access_token") access_token: String?): Call<BaseResult>

    /**
     * userId is a String, so it is inserted into the path exactly as given, after URL encoding.
     */
    @GET("v1/user/user-follow-status/{user_id}")
    fun getFollowStatus(@Path("user_id") userId: String, @Query("access_token") access_token: String?): Call<FollowStatusResult>

    /**
     * The body type is Any?, so the caller receives whatever object the configured converter
     * produces and must inspect or cast it.
     */
    @POST("v1/user/private-chat/{user_id}")
    fun privateChatState(@Path("user_id") userId: Int, @Query("type") type: Int, @Query("access_token") access_token: String?): Call<Any?>

    /**
     * certify_id fills the path of a PATCH.
     */
    @PATCH("v1/user/alipay-certify/{certify_id}")
    fun doCertify(@Path("certify_id") certifyId: String, @Query("access_token") access_token: String?): Call<BaseResult>

    /**
     * name, id_card and callback_url are all nullable. Each one is left out when null.
     */
    @POST("v1/user/apply-alipay-certify/{app_id}")
    fun applyAlipayCertify(@Path("app_id") appId: String, @Query("access_token") access_token: String?, @Query("name") name: String?, @Query("id_card") id_card: String?, @Query("callback_url") callbackUrl: String?): Call<ApplyAliCertifyResult>

    /**
     * Same path as the previous method, but name and id_card are non-null and always sent, and
     * is_face_certify adds true or false. callbackUrl is still omitted when null.
     */
    @POST("v1/user/apply-alipay-certify/{app_id}")
    fun applyAlipayCertifyV2(
        @Path("app_id") appId: String,
        @Query("access_token") access_token: String?,
        @Query("name") name: String,
        @Query("id_card") id_card: String,
        @Query("is_face_certify") isFaceCertify: Boolean,
        @Query("callback_url") callbackUrl: String?
    ): Call<ApplyAliCertifyResult>

    /**
     * Nullable token, with no paging parameters.
     */
    @GET("v1/user/online-friends")
    fun geOnlineFriends(@Query("access_token") accessToken: String?): Call<MyFollowedListResult>

    /**
     * page, size and the token are non-null, so all three are sent.
     */
    @GET("v1/user/follow-user/list")
    fun getMyFollowed(@Query("page") page: Int, @Query("size") size: Int, @Query("access_token") accessToken: String): Call<MyFollowedListResult>

    /**
     * Same parameters and result type as getMyFollowed.
     */
    @GET("v1/user/fans/list")
    fun getMyFans(@Query("page") page: Int, @Query("size") size: Int, @Query("access_token") accessToken: String): Call<MyFollowedListResult>

    /**
     * Parses into LoveUserData. The next method parses into LoveMatchData.
     */
    @GET("v2/homepage/recommend/love-match-result")
    fun getLoveMatchUser(@Query("access_token") accessToken: String): Call<LoveUserData>

    @GET("v2/homepage/recommend/love-match-users")
    fun getLoveMatchUsers(@Query("access_token") accessToken: String): Call<LoveMatchData>

    /**
     * welcome_user_id fills the path. The token is dropped when null.
     */
    @POST("v1/user-call/guide-into-room/{welcome_user_id}")
    fun guideIntoRoom(@Path("welcome_user_id") welcomeUserId: String, @Query("access_token") accessToken: String?): Call<BaseResult>
    /**
     * The declared body type is nullable, so callers must handle a null body before reading
     * DrawLotteryResult fields.
     */
    @POST("v1/slot-machine/open-v2")
    fun getSlotRet(@Query("access_token") accessToken: String?): Call<DrawLotteryResult?>

    /**
     * Shares SlotStatusResult with getSlotHeartbeat, so both endpoints must return the same shape.
     */
    @GET("v1/slot-machine/status")
    fun getSlotStatus(@Query("access_token") accessToken: String?): Call<SlotStatusResult>

    /**
     * A GET with the same parameters as getSlotStatus on a different path.
     */
    @GET("v1/slot-machine/heartbeat")
    fun getSlotHeartbeat(@Query("access_token") accessToken: String?): Call<SlotStatusResult>

    /**
     * Nullable token only.
     */
    @GET("v1/slot-machine/awards")
    fun getSlotAwards(@Query("access_token") accessToken: String?): Call<SlotAwardResult>

    /**
     * The body type is nullable, so a missing body reaches callers as null.
     */
    @GET("v1/room/invite-enter-room")
    fun getInviteEnterRoomInfo(@Query("access_token") accessToken: String?): Call<EnterRoomInfo?>


    /**
     * Reads the value that setCPDlgSwitch writes. The reply is parsed as SwitchResult.
     */
    @GET("v1/user-cp/not-alert")
    fun getCPDlgSwitch(@Query("access_token") accessToken: String): Call<SwitchResult>

    /**
     * The Boolean fills {switch} as true or false, for example v1/user-cp/not-alert/false.
     */
    @PATCH("v1/user-cp/not-alert/{switch}")
    fun setCPDlgSwitch(@Path("switch") aSwitch: Boolean, @Query("access_token") accessToken: String): Call<BaseResult>



    /**
     * The response is read as a map from string keys to UserIMExtraInfo. ids is passed as a single
     * URL-encoded query value.
     */
    @GET("v1/user/im-extra-info/by-ids")
    fun requestIMExtraUserInfoByIDS(@Query("access_token") accessToken: String?, @Query("ids") ids: String): Call<Map<String, UserIMExtraInfo>>

    /**
     * Nullable token only.
     */
    @GET("v1/dynamic-info/interact-unread-info")
    fun getDynamicInteractUnReadInfo(@Query("access_token") accessToken: String?): Call<DynamicInteractUnreadInfoListResult>

    /**
     * dynamic_info_id is placed in the path of a DELETE.
     */
    @DELETE("v1/dynamic-info/{dynamic_info_id}")
    fun deleteDynamicInfo(@Path("dynamic_info_id") infoId: String, @Query("access_token") accessToken: String?
    ): Call<BaseResult>

    /**
     * Parses into GetEvaluateResult, the same type getEvaluate uses.
     */
    @GET("v1/morningcall")
    fun getMorningCall(@Query("access_token") access_token: String): Call<GetEvaluateResult>


    /**
     * received is sent as true or false, and star as a decimal Int. All four parameters are
     * non-null and always present.
     */
    @POST("v1/morningcall/evaluate")
    fun submitEvaluate(
        @Query("access_token") access_token: String,
        @Query("call_id") call_id: String,
        @Query("received") received : Boolean,
        @Query("star") star: Int
    ): Call<BaseResult>

    /**
     * Same path as submitEvaluate but with GET, so the HTTP method alone separates reading from
     * submitting.
     */
    @GET("v1/morningcall/evaluate")
    fun getEvaluate(@Query("access_token") access_token: String): Call<GetEvaluateResult>

    //钱包余额
    @GET("v1/user/finance-info")
    fun getFinance(@Query("access_token") accessToken: String?): Call<FinanceInfoResult>

    //获取消费明细
    @GET("v1/user/consume-list/{type}")
    fun getFenbeiDetail(
        @Path("type") type: String,
        @Query("access_token") access_token: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<ConsumeDetailListResult>

    //兑换
    @POST("v1/user/exchange")
    fun exchange(@Query("amount") amount: Long, @Query("access_token") access_token: String?): Call<BaseResult>

    //提现
    @POST("v1/user/extract-cash")
    fun withdraw(@Query("amount") amount: Long, @Query("way") way: String
                 , @Query("account") account: String, @Query("account_name") account_name: String, @Query("access_token") access_token: String?): Call<BaseResult>

    //获取提现明细
    @GET("v1/user/extract-cash-list")
    fun getWithDrawList(
        @Query("access_token") accessToken: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<WithdrawListResult>

    /**
     * accept is sent as the query text true or false with a PATCH. The token is omitted when null.
     */
    @PATCH("v1/user/get-novice-gift")
    fun getNoviceGift(@Query("accept") accept: Boolean, @Query("access_token") accessToken: String?): Call<BaseResult>
}
