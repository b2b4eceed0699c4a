/*
 * Declares the HTTP endpoints a client uses for voice and party rooms: entering, joining and
 * leaving, seats and muting, PK matches, passwords, rankings, sign-in, team fights and dating
 * rounds. Retrofit generates the implementation at runtime, so no method has a body. Each call
 * takes its values from path segments, query parameters or a prebuilt request body, and returns a
 * Call that sends nothing until execute or enqueue is called on it. The interface holds no state,
 * so callers pass the access token on each call. Several endpoints are reached by more than one
 * method, which differ only in optional query parameters or in the result type the response is
 * parsed into.
 */
package unnamed;

import com.renranex.roar.entity.ApplyMicListResult;
import com.renranex.roar.entity.ApplyMicStateResult;
import com.renranex.roar.entity.GroupBattleIncreaseTimeInfo;
import com.renranex.roar.entity.GroupInfoResult;
import com.renranex.roar.entity.HandHatAndEffectResult;
import com.renranex.roar.entity.RoomOnMicUserResult;
import com.renranex.roar.entity.RoomRealTimeRankResult;
import com.renranex.roar.entity.UserEnterResponse;
import com.renranex.roar.entity.UserTrafficGuideResult;
import com.renranex.roar.result.BaseResult;
import com.renranex.roar.result.HudongRoomResult;
import com.renranex.roar.result.InteractiveMenuListResult;
import com.renranex.roar.result.LianmaiJiaoyouAudiencesResult;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.result.MenuManagerListResult;
import com.renranex.roar.result.PkPreCheckResult;
import com.renranex.roar.result.PkRankResult;
import com.renranex.roar.result.RegressionUserResult;
import com.renranex.roar.result.RoomAdminsResult;
import com.renranex.roar.result.RoomChangeListResult;
import com.renranex.roar.result.RoomHistoryResult;
import com.renranex.roar.result.RoomPKInfoResult;
import com.renranex.roar.result.RoomPassVerifyResult;
import com.renranex.roar.result.RoomPkHistoryResult;
import com.renranex.roar.result.RoomPollResult;
import com.renranex.roar.result.RoomTeamFightStaticResResult;
import com.renranex.roar.result.RoomTopicsResult;
import com.renranex.roar.result.RoomUserOnlineResult;
import com.renranex.roar.result.RoomUserRankResult;
import com.renranex.roar.result.RoomVipGroupListResult;
import com.renranex.roar.result.RuotaVipCardsResult;
import com.renranex.roar.result.SignInfoResult;
import com.renranex.roar.result.SignInfoResultV2;
import com.renranex.roar.result.SignResult;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RoomApiService {
    /**
     * 派对房 - 进入派对房
     */
    @POST("v1/room/live/{roomid}")
    Call<LiveRoomInfoResult> openRoom(
            @Path("roomid") String roomId,
            @Query("access_token") String token
    );

    /**
     * 派对房 - 用户进入语聊房
     */
    @POST("v1/room/user-enter/{room_id}")
    Call<UserEnterResponse> userEnterRoom(
            @Path("room_id") String roomId,
            @Query("access_token") String token,
            @Query("room_password") String room_password

    );

    /**
     * 派对房 - 从同城交友进房
     */
    @POST("v1/room/user-enter/{room_id}")
    Call<UserEnterResponse> userEnterRoomFromSameCityOnline(
            @Path("room_id") String roomId,
            @Query("access_token") String token,
            @Query("room_password") String room_password,
            @Query("source") String source,//来源
            @Query("source_data") String sourceData //附属数据
    );

    /**
     * 加入房间（指定麦位）
     */
    @POST("v1/room/join/{roomid}")
    Call<BaseResult> joinRoom(
            @Path("roomid") String roomId,
            @Query("room_password") String room_password,
            @Query("seat_no") int seatNo,
            @Query("access_token") String token
    );

    /**
     * 加入房间
     */
    @POST("v1/room/join/{roomid}")
    Call<BaseResult> joinRoom(
            @Path("roomid") String roomId,
            @Query("room_password") String room_password,
            @Query("access_token") String token
    );

    /**
     * 刷新频道 token（指定用户）
     */
    @POST("v1/agora/renew-token/{channel_name}")
    Call<UserEnterResponse> reNewToken(
            @Path("channel_name") String channelName,
            @Query("user_id") int userId,
            @Query("access_token") String token
    );

    /**
     * 刷新频道 token
     */
    @POST("v1/agora/renew-token/{channel_name}")
    Call<UserEnterResponse> reNewToken(
            @Path("channel_name") String channelName,
            @Query("access_token") String token
    );


    /**
     * 派对房 - 获取派对房进房相关数据
     *
     * @param roomId
     * @param token
     */
    @GET("v1/room/info/{roomid}")
    Call<LiveRoomInfoResult> roomInfo(
            @Path("roomid") String roomId,
            @Query("room_password") String room_password,
            @Query("access_token") String token
    );

    /**
     * 派对房 - 当前房间连麦 交友用户数
     */
    @GET("v1/room/looker-entrance-info/{room_id}")
    Call<LianmaiJiaoyouAudiencesResult> getLianmaiJiayouAudiences(
            @Path("room_id") String roomId,
            @Query("access_token") String token
    );

    /**
     * This is the only method here under v2/homepage, and it takes nothing but the token. A null
     * token leaves access_token out of the URL entirely, because Retrofit skips null query values,
     * so the request is sent anonymously rather than failing on the client side.
     */
    @GET("v2/homepage/traffic-guide")
    Call<UserTrafficGuideResult> trafficGuide(@Query("access_token") String token);

    /**
     * 提交聊天内容
     *
     * @param accessToken access token
     * @param body        请求body
     * @return 空返回
     */
    @POST("v1/room/speak")
    Call<BaseResult> postRoomSpeak(@Query("access_token") String accessToken, @Body RequestBody body);

    /**
     * 房间轮询
     *
     * @param accessToken
     * @param roomId
     */
    @GET("v1/room/poll/{room_id}")
    Call<RoomPollResult> roomPoll(@Path("room_id") String roomId,
                                  @Query("room_password") String room_password,
                                  @Query("access_token") String accessToken);

    /**
     * 邀请用户上麦（指定麦位）
     *
     * @param accessToken
     * @param roomId
     * @param seatNo
     */
    @POST("v1/room/invite/{room_id}/{user_id}")
    Call<BaseResult> inviteJoinMicWithSeatNo(@Path("room_id") String roomId, @Path("user_id") String userId, @Query("seat_no") String seatNo, @Query("access_token") String accessToken);


    /**
     * 邀请用户上麦
     *
     * @param accessToken
     * @param roomId
     */
    @POST("v1/room/invite/{room_id}/{user_id}")
    Call<BaseResult> inviteJoinMic(@Path("room_id") String roomId, @Path("user_id") String userId, @Query("access_token") String accessToken);

    /**
     * 踢人
     *
     * @param accessToken access token
     * @return 空返回
     */
    @DELETE("v1/room/kick/{roomid}/{userid}")
    Call<BaseResult> roomKick(@Path("roomid") String roomId, @Path("userid") String userId, @Query("access_token") String accessToken);

    /**
     * 离开房间
     *
     * @param accessToken access token
     * @return 空返回
     */
    @DELETE("v1/room/exit/{roomid}")
    Call<BaseResult> roomExit(@Path("roomid") String roomId, @Query("access_token") String accessToken);

    /**
     * 房间 diss
     *
     * @param accessToken access token
     * @return 空返回
     */
    @POST("v1/room/diss/{room_id}")
    Call<BaseResult> userDiss(@Path("room_id") String roomId, @Query("access_token") String accessToken);

    /**
     * 麦位静音开启
     *
     * @param accessToken
     * @param roomId
     */
    @PATCH("v1/room/seat-mute/{room_id}/{seat_no}")
    Call<BaseResult> roomSeatMute(@Path("room_id") String roomId, @Path("seat_no") String seatNo, @Query("access_token") String accessToken);

    /**
     * 麦位加锁
     *
     * @param accessToken
     * @param roomId
     */
    @PATCH("v1/room/lock/{roomid}/{seat_no}")
    Call<BaseResult> roomLock(@Path("roomid") String roomId, @Path("seat_no") String seatNo, @Query("access_token") String accessToken);

    /**
     * 麦位解锁
     *
     * @param accessToken
     * @param roomId
     */
    @PATCH("v1/room/un-lock/{roomid}/{seat_no}")
    Call<BaseResult> roomUnLock(@Path("roomid") String roomId, @Path("seat_no") String seatNo, @Query("access_token") String accessToken);

    /**
     * 麦位静音关闭
     *
     * @param accessToken
     * @param roomId
     */
    @PATCH("v1/room/seat-un-mute/{room_id}/{seat_no}")
    Call<BaseResult> roomSeatUnMute(@Path("room_id") String roomId, @Path("seat_no") String seatNo, @Query("access_token") String accessToken);


    /**
     * 房主自己禁言自己
     *
     * @param accessToken
     * @param roomId
     */
    @PATCH("v1/room/own-mute/{roomid}")
    Call<BaseResult> roomOwnMute(@Path("roomid") String roomId, @Query("access_token") String accessToken);


    /**
     * 房主自己解除禁言自己
     *
     * @param accessToken
     * @param roomId
     */
    @PATCH("v1/room/own-un-mute/{roomid}")
    Call<BaseResult> roomOwnUnMute(@Path("roomid") String roomId, @Query("access_token") String accessToken);


    /**
     * 关闭房间
     *
     * @param accessToken access token
     * @return 空返回
     */
    @DELETE("v1/room/off/{roomid}")
    Call<BaseResult> closeRoom(@Path("roomid") String roomId, @Query("access_token") String accessToken);

    /**
     * 房间滑动切换列表
     */

    @GET("v1/room/slide")
    Call<RoomChangeListResult> getRoomSlideList(@Query("access_token") String accessToken);


    /**
     * 房间保持
     *
     * @param accessToken acess token
     * @return 空返回
     */
    @PATCH("v1/room/keep")
    Call<BaseResult> roomKeep(@Query("access_token") String accessToken);

    /**
     * 房间保持在线
     *
     * @param accessToken acess token
     * @return 空返回
     */
    @PATCH("v1/room/keep-online/{roomid}")
    Call<BaseResult> roomKeepOnline(@Path("roomid") String roomId, @Query("access_token") String accessToken);

    /**
     * 将用户从麦位撤下
     *
     * @param accessToken
     * @param roomId
     */
    @DELETE("v1/room/take-down/{roomid}/{userid}")
    Call<BaseResult> roomTakeDown(@Path("roomid") String roomId, @Path("userid") String userId, @Query("access_token") String accessToken);

    /**
     * 房间话题
     *
     * @param accessToken
     */
    @GET("v1/room/topics")
    Call<RoomTopicsResult> getRoomTopics(@Query("room_id") int roomId, @Query("access_token") String accessToken
    );

    /**
     * 用户禁言
     *
     * @param accessToken access token
     * @param roomId      房间 id
     * @param userId      聊天用户 id
     * @return 空返回
     */
    @PATCH("v1/room/shutup/{room_id}/{user_id}")
    Call<BaseResult> userShutUp(@Path("room_id") String roomId, @Path("user_id") String userId, @Query("access_token") String accessToken);

    /**
     * 房间内对用户执行 fuck-off 操作
     *
     * @param accessToken acess token
     * @return 空返回
     */
    @PATCH("v1/room/fuck-off/{room_id}/{user_id}")
    Call<BaseResult> userFuckOff(@Path("room_id") String roomId, @Path("user_id") String userId, @Query("access_token") String accessToken);

    /**
     * 用户解除禁言
     *
     * @param accessToken access token
     * @param roomId      房间 id
     * @param userId      聊天用户 id
     * @return 空返回
     */
    @PATCH("v1/room/un-shutup/{room_id}/{user_id}")
    Call<BaseResult> userUnShutUp(@Path("room_id") String roomId, @Path("user_id") String userId, @Query("access_token") String accessToken);

    /**
     * 获取房间管理员
     *
     * @param roomId
     */
    @GET("v1/room/admins/{room_id}")
    Call<RoomAdminsResult> getRoomAdmins(@Path("room_id") String roomId);

    /**
     * 获取房间麦上用户
     *
     * @param roomId
     * @param accessToken
     */
    @GET("v1/room/mic-users/{room_id}")
    Call<RoomOnMicUserResult> getRoomOnMicUsers(@Path("room_id") String roomId, @Query("access_token") String accessToken);

    /**
     * 上麦申请列表
     *
     * @param room_id
     */
    @GET("v1/room-team-fight/apply-on-mic-list/{room_id}")
    Call<ApplyMicListResult> loadApplyMicList(@Path("room_id") int room_id,
                                              @Query("access_token") String accessToken);

    /**
     * PK 预检查
     *
     * @param roomId
     */
    @GET("v1/room/pk/pre-check/{room_id}")
    Call<BaseResult> preCheckRoomPk(@Path("room_id") String roomId, @Query("access_token") String accessToken);

    /**
     * 查看pk状态
     * @param roomId
     * @param accessToken
     */
    @GET("v1/room/pk/pre-check/{room_id}")
    Call<PkPreCheckResult> checkPkState(@Path("room_id") String roomId, @Query("access_token") String accessToken);

    /**
     * 获取房间PK信息
     * @param roomId
     * @param punish
     * @param accessToken
     */
    @GET("v1/room/pk/{room_id}")
    Call<RoomPKInfoResult> getRoomPkInfo(@Path("room_id") String roomId, @Query("punish") boolean punish, @Query("access_token") String accessToken);

    /**
     * 取消PK
     *
     * @param roomId
     * @param accessToken
     */
    @PATCH("v1/room/pk/{room_id}")
    Call<BaseResult> cancelRoomPk(@Path("room_id") String roomId, @Query("access_token") String accessToken);

    /**
     * 开启PK
     *
     * @param roomId
     * @param leftId
     * @param rightId
     * @param accessToken
     */
    @POST("v1/room/pk/{room_id}")
    Call<BaseResult> startRoomPk(@Path("room_id") String roomId, @Query("left") int leftId, @Query("right") int rightId, @Query("type") String type,
                                 @Query("minutes") int minutes, @Query("cross") boolean cross, @Query("punish") boolean punish, @Query("access_token") String accessToken);

    /**
     * 静音 / 解除静音
     *
     * @param roomId
     * @param toSwitch
     * @param userId
     * @param accessToken
     */
    @PATCH("v1/room/pk/mute/{room_id}/{switch}")
    Call<BaseResult> pkMuteRoomSwitch(@Path("room_id") String roomId, @Path("switch") String toSwitch, @Query("user_id") String userId, @Query("access_token") String accessToken);


    /**
     * 设置密码
     *
     * @param roomId
     * @param password
     * @param accessToken
     */
    @PATCH("v1/room/set-password/{room_id}")
    Call<BaseResult> setRoomPassword(@Path("room_id") String roomId, @Query("password") String password, @Query("access_token") String accessToken);

    /**
     * This is the counterpart of setRoomPassword on the same room path, and it carries no password
     * parameter. A null roomId throws before anything is sent, since the id is a path segment that
     * Retrofit refuses to fill with null.
     */
    @PATCH("v1/room/unset-password/{room_id}")
    Call<BaseResult> unsetRoomPassword(@Path("room_id") String roomId, @Query("access_token") String accessToken);

    /**
     * 校验房间密码是否正确
     *
     * @param roomId
     * @param password
     * @param accessToken
     */
    @GET("v1/room/password-verify/{room_id}")
    Call<RoomPassVerifyResult> verifyPassword(@Path("room_id") String roomId, @Query("room_password") String password, @Query("access_token") String accessToken);


    /**
     * 接受取消PK
     *
     * @param pkId
     * @param accessToken
     */
    @PATCH("v1/room/pk/cancel/accept")
    Call<BaseResult> acceptCancelPk(@Query("id") String pkId, @Query("access_token") String accessToken);


    /**
     * 拒绝取消PK
     *
     * @param pkId
     * @param accessToken
     */
    @PATCH("v1/room/pk/cancel/refuse")
    Call<BaseResult> rejectCancelPk(@Query("id") String pkId, @Query("access_token") String accessToken);

    /**
     * 房间贡献榜
     *
     * @param roomId
     * @param type        榜单类型
     */
    @GET("v1/room/rank/{room_id}/{type}")
    Call<RoomUserRankResult> getRoomRank(@Path("room_id") String roomId, @Path("type") String type);

    /**
     * Shares RoomUserRankResult with getRoomRank but lives under v2 and, unlike getRoomRank, sends
     * an access_token. Both type and roomId are path segments, so each must be non-null. Retrofit
     * URL-encodes them, so a type such as "a/b" is sent as one segment, a%2Fb, and not as two.
     */
    @GET("v2/room/charm-rank/{room_id}/{type}")
    Call<RoomUserRankResult> getCharmRank(@Path("room_id") String roomId, @Path("type") String type, @Query("access_token") String accessToken);


    /**
     * pk历史记录
     *
     * @param page
     * @param size
     * @param accessToken
     */
    @GET("v1/room/pk/history")
    Call<RoomPkHistoryResult> getPkHistory(@Query("page") int page, @Query("size") int size, @Query("access_token") String accessToken);


    /**
     * pk贡献
     *
     * @param roomId
     * @param id
     * @param side        阵营
     * @param accessToken
     */
    @GET("v1/room/pk/rank/{room_id}")
    Call<PkRankResult> getPkRank(@Path("room_id") int roomId, @Query("id") String id, @Query("side") String side, @Query("page") int page, @Query("size") int size, @Query("access_token") String accessToken);


    /**
     * 接受邀请
     *
     * @param roomId
     * @param accessToken
     */
    @PATCH("v1/room/pk/invite/accept")
    Call<BaseResult> acceptPkInvite(@Query("id") String roomId, @Query("access_token") String accessToken);
    /**
     * 拒绝邀请
     *
     * @param roomId
     * @param accessToken
     */
    @PATCH("v1/room/pk/invite/refuse")
    Call<BaseResult> refusePkInvite(@Query("id") String roomId, @Query("access_token") String accessToken);

    /**
     * 设置房间管理员
     *
     * @param roomId
     * @param userId
     */
    @POST("v1/room/set-admin/{room_id}/{user_id}")
    Call<BaseResult> setRoomAdmin(@Path("room_id") String roomId, @Path("user_id") String userId, @Query("access_token") String accessToken);

    /**
     * 房间回聊
     *
     * @return 发言对象
     */
    @GET("v1/room/lately-speak-json-string/{room_id}")
    Call<RoomHistoryResult> getLatelySpeakJsonString(@Path("room_id") int roomId,
                                                     @Query("access_token") String accessToken
    );

    /**
     * 取消房间管理员
     *
     * @param roomId
     * @param userId
     * @param accessToken
     */
    @DELETE("v1/room/remove-admin/{room_id}/{user_id}")
    Call<BaseResult> removeRoomAdmin(@Path("room_id") String roomId, @Path("user_id") String userId, @Query("access_token") String accessToken);

    /**
     * 设置房间等级称号
     *
     * @param roomId
     * @param level
     * @param title
     * @param accessToken
     */
    @PATCH("v1/room/set-level-title/{room_id}/{level}")
    Call<BaseResult> setRoomLevelTitle(
            @Path("room_id") String roomId,
            @Path("level") String level,
            @Query("title") String title,
            @Query("access_token") String accessToken
    );

    /**
     * 领取红包
     *
     * @param packetId
     */
    @POST("v1/user/relation/receive-gift-red-packet/{gift_red_packet_id}")
    Call<BaseResult> getDogFood(@Path("gift_red_packet_id") String packetId, @Query("access_token") String accessToken);

    /**
     * 房间实时积分排行
     */
    @GET("v1/room/room-score-rank-info/{room_id}")
    Call<RoomRealTimeRankResult> getRealTimeRank(@Path("room_id") String roomId, @Query("access_token") String accessToken);

    /**
     * 上传事件
     *
     * @param accessToken
     */
    @POST("v1/user/upload-gio-event")
    Call<BaseResult> uploadGioEvent(@Body RequestBody body, @Query("access_token") String accessToken);

    /**
     * 交互菜单
     *
     * @param roomId
     * @param token
     */
    @GET("v1/room/interactive/menu-list/{room_id}")
    Call<InteractiveMenuListResult> getInteractiveMenuList(@Path("room_id") int roomId, @Query("access_token") String token);

    /**
     * 获取管理的interactive-menu列表
     *
     * @param roomId
     * @param token
     */
    @GET("v1/room/interactive/menu-manage-list/{room_id}")
    Call<MenuManagerListResult> getMenuManageList(@Path("room_id") int roomId, @Query("access_token") String token);

    /**
     * 开启 / 关闭 交互菜单
     *
     * @param roomId
     * @param token
     */
    @PATCH("v1/room/interactive/menu-enable/{room_id}/{menu_id}/{enable}")
    Call<BaseResult> modifyInteractiveEnable(@Path("room_id") int roomId, @Path("menu_id") String menuId, @Path("enable") boolean enable, @Query("access_token") String token);

    /**
     * 获取 指定房间的vip groups info list  包含 天使/守护等的数量
     * @param roomId
     * @param token
     * @return list
     */
    @GET("v1/room-vip-card/vip-user-groups/{room_id}")
    Call<RoomVipGroupListResult> getRoomVipUsersV2(@Path("room_id") String roomId,  @Query("access_token") String token);


    /**
     * 房间在线用户
     *
     * @param roomId 房间id
     * @param isShowShadowUser 是否显示影子用户
     * @return 房间活跃列表
     */
    @GET("v1/room/visiter/{room_id}")
    Call<RoomUserOnlineResult> getRoomUserOnline(@Path("room_id") String roomId, @Query("show_shadow_user") boolean isShowShadowUser);

    /**
     * 获取 互动房间列表
     * @return list
     */

    @GET("v1/homepage/hudong-rooms")
    Call<HudongRoomResult> getHudongRooms();

    /**
     * Shares HudongRoomResult with getHudongRooms and differs only in the path. Like it, this call
     * takes no parameters and sends no access_token, so its response cannot depend on who is
     * asking.
     */
    @GET("v1/homepage/yule-rooms")
    Call<HudongRoomResult> getYuleRooms();

    /**
     * GET and the POST in sign below use the same v1/qiandao path, and only the HTTP verb tells
     * the server whether to read the sign-in state or record a sign-in. Calling this one has no
     * side effect implied by the verb.
     */
    @GET("v1/qiandao")
    Call<SignInfoResult> getSignInfo(@Query("access_token") String token);

    /**
     * The POST on v1/qiandao submits today's sign-in and parses the reply as SignResult rather
     * than the SignInfoResult that the GET returns. Enqueuing it twice sends two separate POSTs,
     * and the client does nothing to stop a double submit.
     */
    @POST("v1/qiandao")
    Call<SignResult> sign(@Query("access_token") String token);

    /**
     * The day is a primitive int placed in the path, so it is always present. For example, day 3
     * builds v1/qiandao/buqian/3, while 0 or a negative value is sent as is and only the server
     * can reject it. The reply uses the same SignResult type as sign.
     */
    @POST("v1/qiandao/buqian/{day}")
    Call<SignResult> buqian(@Path("day") int day, @Query("access_token") String token);

    /**
     * This is a POST with no body and only the token as a query parameter. The reply is parsed as
     * RegressionUserResult, unlike the sign-in calls around it, which parse as SignResult.
     */
    @POST("v2/promoter/get-reward")
    Call<RegressionUserResult> getReward(@Query("access_token") String token);

    /**
     * This v2 sign-in sends room_ids as one string, so the caller has to join several ids into
     * that single value before calling, because the method does no splitting or formatting.
     * Passing null omits room_ids, and the request then carries only the token.
     */
    @POST("v2/qiandao")
    Call<SignInfoResultV2> signV2(@Query("room_ids") String rooms, @Query("access_token") String token);

    /**
     * 限定房间 发送 彩蛋
     */

    @GET("v1/room/send-easter-egg/{room_id}")
    Call<BaseResult> sendEasterEgg(@Path("room_id") int roomId,
                                   @Query("user_id") String userId,
                                   @Query("name") String egg_name,
                                   @Query("access_token") String token);

    /**
     * This call differs from sendEasterEgg above in three ways: it is a POST, the user id is a
     * primitive int, so it is always sent even as 0, and it adds a scene parameter. The roomId
     * here is a String path segment while sendEasterEgg takes an int.
     */
    @POST("v1/room/send-welcome-easter-egg/{room_id}")
    Call<BaseResult> welcomeTa(@Path("room_id") String roomId,
                               @Query("user_id") int userId,
                               @Query("scene") String scene,
                               @Query("access_token") String token);

    /**
     * The room id is a String path segment, so a null value throws before the request is sent. The
     * reply is parsed into RuotaVipCardsResult, under the room vip-card quota path.
     */
    @GET("v1/room/vip-card/quota/{room_id}")
    Call<RuotaVipCardsResult> getRoomRuotaVipCards(@Path("room_id") String roomId, @Query("access_token") String token);

    /**
     * As with the other room-team-fight calls, the room id is a primitive int, so it cannot be
     * null. The value 0 produces the path start-page-info/0.
     */
    @GET("v1/room-team-fight/start-page-info/{room_id}")
    Call<GroupInfoResult> getGroupBattleInfo(@Path("room_id") int roomId, @Query("access_token") String token);

    /**
     * The team value comes from the GroupBattleSide enum and is turned into text by Retrofit's
     * string converter, which uses toString unless a converter factory supplies another. A null
     * side drops the team parameter, and this overload sends no seat_no at all.
     */
    @POST("v1/room-team-fight/apply-mic/{room_id}")
    Call<BaseResult> groupBattleApplyMic(@Path("room_id") int room_id,
                                         @Query("team") LiveRoomInfoResult.AdditionalProp.GroupBattleSide side,
                                         @Query("access_token") String token);

    /**
     * Same endpoint as the overload above, but it adds seat_no. Because seat_no is an int it is
     * always sent, so a caller with no particular seat should use the overload without it rather
     * than passing 0, which the server would receive as seat 0.
     */
    @POST("v1/room-team-fight/apply-mic/{room_id}")
    Call<BaseResult> groupBattleApplyMic(@Path("room_id") int room_id,
                                         @Query("seat_no") int seat_no,
                                         @Query("team") LiveRoomInfoResult.AdditionalProp.GroupBattleSide side,
                                         @Query("access_token") String token);
    /**
     * Same apply-mic endpoint as the two groupBattleApplyMic overloads, but team is passed as raw
     * text instead of going through GroupBattleSide. The caller must therefore supply exactly the
     * string the enum form would produce, or the server will receive a team value it may not
     * match.
     */
    @POST("v1/room-team-fight/apply-mic/{room_id}")
    Call<BaseResult> battleApplyMic(@Path("room_id") int room_id,
                                    @Query("team") String side,
                                    @Query("access_token") String token);

    /**
     * Withdraws a request made through any of the apply-mic methods. No user id is sent, so the
     * server can only tell whose request to drop from the access token.
     */
    @POST("v1/room-team-fight/cancel-apply-mic/{room_id}")
    Call<BaseResult> cancelApplyMic(@Path("room_id") int room_id,
                                    @Query("access_token") String token);

    /**
     * Unlike cancelApplyMic, this names the applicant by user_id in the path. This lets the caller
     * act on someone else's request, such as an entry returned by loadApplyMicList. Both ids are
     * ints, so they are always present in the URL.
     */
    @POST("v1/room-team-fight/allow-join-mic/{room_id}/{user_id}")
    Call<BaseResult> allowApplyMic(@Path("room_id") int room_id,
                                   @Path("user_id") int user_id,
                                   @Query("access_token") String token);

    /**
     * Mirrors allowApplyMic on the reject-apply-mic path, with the same int room and user path
     * segments. The reply is only a BaseResult, so nothing about the updated list comes back, and
     * the caller has to reload it separately.
     */
    @POST("v1/room-team-fight/reject-apply-mic/{room_id}/{user_id}")
    Call<BaseResult> rejectApplyMic(@Path("room_id") int room_id,
                                    @Path("user_id") int user_id,
                                    @Query("access_token") String token);

    /**
     * Reads back the apply-mic state as ApplyMicStateResult. It uses GET, so calling it does not
     * change any request made through the apply-mic calls.
     */
    @GET("v1/room-team-fight/apply-mic-status/{room_id}")
    Call<ApplyMicStateResult> battleApplyMicState(@Path("room_id") int room_id,
                                                  @Query("access_token") String token);

    /**
     * This call takes no room id, so the static resources it returns are the same request for
     * every room. Only the token is attached.
     */
    @GET("v1/room-team-fight/static-resource")
    Call<RoomTeamFightStaticResResult> getRoomTeamFightStaticResource(@Query("access_token") String token);

    /**
     * The URL carries no room id, so everything the server needs to start a fight travels in the
     * caller-built RequestBody. That includes its media type, because Retrofit sends the body as
     * given without converting it.
     */
    @POST("v1/room-team-fight/start-fight")
    Call<BaseResult> startGroupBattle(@Body RequestBody body,
                                      @Query("access_token") String token);

    /**
     * Both the room id and the minutes are int path segments. For example, room 12 and 5 minutes
     * builds v1/room-team-fight/add-time/12/5. A zero or negative minutes value is not checked
     * here.
     */
    @POST("v1/room-team-fight/add-time/{room_id}/{minutes}")
    Call<BaseResult> increaseGroupBattleTime(@Path("room_id")int room_id,
                                             @Path("minutes")int minutes,
                                             @Query("access_token") String token);

    /**
     * This posts to off-fight for the room and sends no other parameters. The method name differs
     * from the path, so callers should rely on the path for what the server does.
     */
    @POST("v1/room-team-fight/off-fight/{room_id}")
    Call<BaseResult> shortGroupBattleTime(@Path("room_id")int room_id,
                                          @Query("access_token") String token);

    /**
     * This posts to off-punishment, the same shape as the off-fight call above, with only the int
     * room id and the token.
     */
    @POST("v1/room-team-fight/off-punishment/{room_id}")
    Call<BaseResult> shortPunishTime(@Path("room_id")int room_id,
                                     @Query("access_token") String token);

    /**
     * This is a GET on add-time-info, parsed as GroupBattleIncreaseTimeInfo, and it sits next to
     * the add-time POST that increaseGroupBattleTime sends. Reading it changes nothing on the
     * server.
     */
    @GET("v1/room-team-fight/add-time-info/{room_id}")
    Call<GroupBattleIncreaseTimeInfo> increaseTimeInfo(@Path("room_id") int room_id,
                                                       @Query("access_token") String token);

    /**
     * The free text goes in the query string, not in a body, so Retrofit URL-encodes it and its
     * length is bound by URL limits. A null text leaves the parameter out. The user id is an int
     * path segment.
     */
    @POST("v1/user/relation/privilege/confession/{user_id}")
    Call<BaseResult> getConfession(@Path("user_id")int user_id,
                                   @Query("access_token") String token,
                                   @Query("text") String text);

    /**
     * This is the only dating call without a room id. It returns HandHatAndEffectResult for the
     * token's user.
     */
    @GET("v1/room/dating/hats-and-effects")
    Call<HandHatAndEffectResult> handHatAndEffect(@Query("access_token") String token);

    /**
     * The dating calls for one room path are told apart only by HTTP verb and suffix: PUT reset,
     * DELETE off, POST on and PATCH next-stage. Using the wrong method variant therefore hits a
     * different server action.
     */
    @PUT("v1/room/dating/reset/{room_id}")
    Call<BaseResult> requestDatingReset(@Path("room_id") String roomId,
                                        @Query("access_token") String token);
    /**
     * DELETE on dating/off is the counterpart of the POST on dating/on below. Both take a String
     * roomId that must be non-null.
     */
    @DELETE("v1/room/dating/off/{room_id}")
    Call<BaseResult> requestDatingOff(@Path("room_id") String roomId,
                                        @Query("access_token") String token);
    /**
     * POST on dating/on for the room, with no extra parameters beyond the token.
     */
    @POST("v1/room/dating/on/{room_id}")
    Call<BaseResult> requestDatingOn(@Path("room_id") String roomId,
                                     @Query("access_token") String token);
    /**
     * PATCH moves the room's dating round to its next stage. The stage itself is not sent, so the
     * server works out which stage comes next.
     */
    @PATCH("v1/room/dating/next-stage/{room_id}")
    Call<BaseResult> requestDatingNextStage(@Path("room_id") String roomId,
                                            @Query("access_token") String token);

    /**
     * DELETE on choose-like names no user, unlike the POST below. So it targets the caller's own
     * choice, known only from the token, while the POST adds a choice for a given user.
     */
    @DELETE("v1/room/dating/choose-like/{room_id}")
    Call<BaseResult> requestDelDatingChooseLike(@Path("room_id") String roomId,
                                            @Query("access_token") String token);

    /**
     * POST on the same choose-like path as the DELETE above, with the chosen user appended as a
     * second path segment. Both ids are Strings, so a null value throws before sending.
     */
    @POST("v1/room/dating/choose-like/{room_id}/{user_id}")
    Call<BaseResult> requestDatingChooseLike(@Path("room_id") String roomId,
                                             @Path("user_id") String userId,
                                             @Query("access_token") String token);
    /**
     * PATCH on publish-choose-like, with the same room and user path shape as
     * requestDatingChooseLike. It returns only a BaseResult, so the published result is not sent
     * back in this reply.
     */
    @PATCH("v1/room/dating/publish-choose-like/{room_id}/{user_id}")
    Call<BaseResult> requestPublishChooseLike(@Path("room_id") String roomId,
                                             @Path("user_id") String userId,
                                             @Query("access_token") String token);


}
