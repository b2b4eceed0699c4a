/*
 * Declares a Retrofit service interface. Each method maps one HTTP verb and relative path to a
 * typed Call, and Retrofit builds the implementation. Most methods send an access_token query
 * parameter, and ids go either into path segments or into query parameters. A Call does nothing
 * until execute() or enqueue() runs, and each Call can run only once, so it must be cloned before
 * a retry. Response bodies are converted to the declared result types by the converter the
 * Retrofit instance is built with.
 */
package unnamed;

import com.renranex.roar.entity.BaseListResult;
import com.renranex.roar.entity.CheckCancelAccountResult;
import com.renranex.roar.entity.CommentBacks;
import com.renranex.roar.entity.CommentBean;
import com.renranex.roar.entity.DeleteCommentResult;
import com.renranex.roar.entity.DynamicData;
import com.renranex.roar.entity.DynamicListResult;
import com.renranex.roar.entity.EscortIncomeInfoData;
import com.renranex.roar.entity.EscortVoiceCallUserReslut;
import com.renranex.roar.entity.MasterApprenticeStatus;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.RoomOnMicUserResult;
import com.renranex.roar.entity.SendMessageResult;
import com.renranex.roar.entity.SummonContentListBean;
import com.renranex.roar.entity.TrendData;
import com.renranex.roar.entity.TrendListResult;
import com.renranex.roar.entity.UserCallInfoBean;
import com.renranex.roar.entity.VipCardResult;
import com.renranex.roar.result.AccuseResult;
import com.renranex.roar.result.BaseResult;
import com.renranex.roar.result.ChatRedPacketProfitResult;
import com.renranex.roar.result.CustomIntimacyResult;
import com.renranex.roar.result.CustomNickNameResult;
import com.renranex.roar.result.DynamicInteractListResult;
import com.renranex.roar.result.FansListResult;
import com.renranex.roar.result.FollowRoomListResult;
import com.renranex.roar.result.FriendnessDetailResult;
import com.renranex.roar.result.FriendnessTaskListResult;
import com.renranex.roar.result.GiftListResult;
import com.renranex.roar.result.NobilityOnlineStateResult;
import com.renranex.roar.result.NobilityShadowResult;
import com.renranex.roar.result.NoviceTaskFinishStatusResult;
import com.renranex.roar.result.RelationUserItem;
import com.renranex.roar.result.RelationshipResult;
import com.renranex.roar.result.RichUserIdsResult;
import com.renranex.roar.result.SearchRoomResult;
import com.renranex.roar.result.SearchUserResult;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.result.UserInfoResult;
import com.renranex.roar.result.UserMeetingListResult;
import com.renranex.roar.result.UserPageResult;
import com.renranex.roar.result.UserTaskFinishProgressResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths without a leading slash are resolved against the base URL, so every endpoint here except
 * cancelAccount inherits the base URL's path prefix.
 */
public interface UserApi2 {

    /**
     * Page and size are sent as decimal query strings, and this list is parsed into the same
     * FansListResult type as getFansList.
     */
    @GET("v1/user/follow-user/list")
    Call<FansListResult> getFollowUserList(
            @Query("page") int page,
            @Query("size") int size,
            @Query("access_token") String token);

    /**
     * The id fills one path segment. Retrofit percent-encodes path values by default, so an id
     * containing '/' stays inside that one segment.
     */
    @POST("v1/user/follow-user/{user_id}")
    Call<BaseResult> addFollowUser(
            @Path("user_id") String userId,
            @Query("access_token") String token);

    /**
     * Uses the same paging parameters and result type as getFollowUserList, but on the fans path.
     */
    @GET("v1/user/fans/list")
    Call<FansListResult> getFansList(
            @Query("page") int page,
            @Query("size") int size,
            @Query("access_token") String token);

    /**
     * Undoing addFollowUser is a DELETE on a separate unfollow-user path, not on the follow-user
     * path itself.
     */
    @DELETE("v1/user/unfollow-user/{user_id}")
    Call<BaseResult> addUnFollowUser(
            @Path("user_id") String userId,
            @Query("access_token") String token);


    /**
     * Mirrors addFollowUser for rooms: a POST with the room id as the last path segment.
     */
    @POST("v1/user/follow-room/{room_id}")
    Call<BaseResult> addFollowRoom(
            @Path("room_id") String roomId,
            @Query("access_token") String token);

    /**
     * Mirrors addUnFollowUser for rooms: a DELETE on a separate unfollow-room path.
     */
    @DELETE("v1/user/unfollow-room/{room_id}")
    Call<BaseResult> addUnFollowRoom(
            @Path("room_id") String roomId,
            @Query("access_token") String token);

    /**
     * Takes no page or size, so the full list comes back in one response.
     */
    @GET("v1/user/follow-room-list")
    Call<FollowRoomListResult> getFollowRoomList(@Query("access_token") String token);

    @GET("v1/user/simple-info/{userid}")
    Call<SimpleUserResult> getFriendNessInfo(
            @Path("userid") String id,
            @Query("current_user_id") String currentId);

    /**
     * Sends room_id instead of current_user_id to the shared simple-info path.
     */
    @GET("v1/user/simple-info/{userid}")
    Call<SimpleUserResult> getSimpleUserInfo(
            @Path("userid") String id,
            @Query("room_id") String roomId);

    /**
     * Sends both optional parameters, in declaration order: room_id first, then current_user_id.
     */
    @GET("v1/user/simple-info/{userid}")
    Call<SimpleUserResult> getUserDataCardInfo(
            @Path("userid") String id,
            @Query("room_id") String roomId,
            @Query("current_user_id") String currentId);

    /**
     * The int user id is turned into text for the path, so 42 gives v1/dynamic-info/42, followed
     * by the page, size and token query values.
     */
    @GET("v1/dynamic-info/{user_id}")
    Call<TrendListResult> getTrendList(@Path("user_id") int userId,
                                       @Query("page") int page,
                                       @Query("size") int size,
                                       @Query("access_token") String token);

    /**
     * Liking and unliking are both POSTs; only the praise or unpraise path segment picks the
     * direction.
     */
    @POST("v1/dynamic-info/praise/{dynamic_info_id}")
    Call<BaseResult> trendLike(
            @Path("dynamic_info_id") String dynamicId ,
            @Query("access_token") String token
    );
    /**
     * Pairs with trendLike and takes the same id and token.
     */
    @POST("v1/dynamic-info/unpraise/{dynamic_info_id}")
    Call<BaseResult> trendUnLike(
            @Path("dynamic_info_id") String dynamicId ,
            @Query("access_token") String token
    );

    /**
     * The detail comes back as a bare TrendData rather than inside a list result.
     */
    @GET("v1/dynamic-info/info-detail/{dynamic_info_id}")
    Call<TrendData> getTrendDetail(
            @Path("dynamic_info_id") String dynamicId,
            @Query("access_token") String token
    );

    /**
     * The body is converted straight into a String-to-String Map, with no result wrapper type
     * around it.
     */
    @GET("v1/user/get-users-remark-name")
    Call<Map<String, String>> getUsersRemarkName(@Query("access_token") String token);

    /**
     * The only endpoint here under a v2 path prefix.
     */
    @GET("v2/user/meet")
    Call<UserMeetingListResult> getUserMeetingListResult(@Query("page") int page,
                                                         @Query("size") int size,
                                                         @Query("access_token") String token);

    /**
     * Several user ids travel in one string value, so the caller builds that string before the
     * call.
     */
    @GET("v1/chat-red-packet/rich-user-ids")
    Call<RichUserIdsResult> getRichIDSResult(
            @Query("user_ids") String userIds,
            @Query("access_token") String token);

    /**
     * Needs only the token, like the task progress calls below.
     */
    @GET("v1/chat-red-packet/income")
    Call<ChatRedPacketProfitResult> getChatRedPacketProfitResult(@Query("access_token") String token);

    @GET("v1/user-task/daily/progress")
    Call<UserTaskFinishProgressResult> getUserTaskDailyProgress(@Query("access_token") String token);

    @GET("v1/user-task/novice/finish-status")
    Call<NoviceTaskFinishStatusResult> getNoviceFinishStatusResult(@Query("access_token") String token);

    /**
     * The name is a path segment, so Retrofit percent-encodes it; a name of "a b" is sent as
     * a%20b.
     */
    @POST("v1/user/remark-name/{user_id}/{name}")
    Call<BaseResult> setRemarkName(
            @Path("user_id") int userId,
            @Path("name") String name,
            @Query("access_token") String token);

    /**
     * Sits under a room path but parses into RoomOnMicUserResult.
     */
    @GET("v1/room/pk/latest-users")
    Call<RoomOnMicUserResult> getPkFriends(@Query("access_token") String token);

    /**
     * The boolean pk is sent as the text true or false. This older search uses a fixed path and a
     * text parameter, while searchUser takes a search type path segment and a keyword.
     */
    @GET("v1/user/search")
    Call<SearchUserResult> searchUserResult(@Query("text") String text,
                                            @Query("page") int page, @Query("size") int size,
                                            @Query("pk") boolean pk,
                                            @Query("access_token") String token);

    /**
     * Both ids are path segments, so returnVipCard(3, 9, t) sends DELETE
     * v1/user/room-vip-card/return/3/9.
     */
    @DELETE("v1/user/room-vip-card/return/{room_id}/{card_id}")
    Call<BaseResult> returnVipCard(@Path("room_id") int roomId,
                                   @Path("card_id") int cardId,
                                   @Query("access_token") String token);

    @GET("v1/user/room-vip-card")
    Call<VipCardResult> getVipCard(@Query("access_token") String token);

    /**
     * This call, getDynamicList and getDynamicTopList all parse into DynamicListResult; the top
     * list alone takes no paging.
     */
    @GET("v1/dynamic-info/latest-dynamic-list")
    Call<DynamicListResult> getCurrentDynamicList(@Query("page") int page,
                                                  @Query("size") int size,
                                                  @Query("access_token") String token);


    @GET("v1/dynamic-info/dynamic-info-square")
    Call<DynamicListResult> getDynamicList(@Query("page") int page,
                                           @Query("size") int size,
                                           @Query("access_token") String token);

    @GET("v1/dynamic-info/top-list")
    Call<DynamicListResult> getDynamicTopList(@Query("access_token") String token);



    /**
     * light is sent as true or false alongside the paging values.
     */
    @GET("v1/user/gift-wall2/{user_id}")
    Call<GiftListResult> getGiftList(@Path("user_id") int userId,
                                     @Query("page") int page,
                                     @Query("size") int size,
                                     @Query("light") boolean light,
                                     @Query("access_token") String token);

    /**
     * Shares the v1/user-call path with startSummon. The GET here only reads, while the POST there
     * sends content, and both parse into UserCallInfoBean.
     */
    @GET("v1/user-call")
    Call<UserCallInfoBean> getUserCallInfo(@Query("access_token") String token);


    /**
     * The user id is a String here, while several other user endpoints take an int; either way the
     * path receives its text form.
     */
    @GET("v1/user/{user_id}")
    Call<UserPageResult> getUserPageResult(@Path("user_id") String userId, @Query("access_token") String token);


    @GET("v1/user/friendliness/detail/{user_id}")
    Call<FriendnessDetailResult> getFriendnessDetailResult(@Path("user_id") int user_id, @Query("access_token") String token);

    @GET("v1/nobility/user-shadow-status")
    Call<NobilityShadowResult> getUserShadowStatus(@Query("access_token") String token);

    /**
     * The boolean switch segment is written as text, so nobilitySwitchShadow("x", true, t) posts
     * to v1/nobility/switch-shadow/x/true.
     */
    @POST("v1/nobility/switch-shadow/{type}/{switch}")
    Call<BaseResult> nobilitySwitchShadow(@Path("type") String type, @Path("switch") boolean isOpen, @Query("access_token") String token);

    @GET("v1/nobility/nobility-online-status-list")
    Call<NobilityOnlineStateResult> getNobilityOnlineStateResult(@Query("access_token") String token);

    /**
     * The chosen status id goes in the path, and the request has no body.
     */
    @POST("v1/nobility/modify-user-status/{online_status_id}")
    Call<BaseResult> setNobilityOnlineState(@Path("online_status_id")  String online_status_id, @Query("access_token") String token);

    //房间打黑名单
    @GET("v1/room/fuck-off/{room_id}")
    Call<List<UserInfoResult>> getRoomBlackListResult(@Path("room_id") String roomId, @Query("access_token") String token);

    /**
     * A POST with only the room id and token, so the server call carries no body.
     */
    @POST("v1/room/user-quit/{room_id}")
    Call<BaseResult> userQuitRoom(@Path("room_id") int roomId,
                                  @Query("access_token") String token);

    /**
     *  举报添加
     */
    @POST("v1/report/add")
    Call<AccuseResult> reportAdd(
            @Body RequestBody reportAdd,
            @Query("access_token") String token);


    /**
     * Pairs with startSummon, which sends one content value.
     */
    @GET("v1/user-call/content-list")
    Call<SummonContentListBean> getSummonContentList(@Query("access_token") String token);

    /**
     * Content rides as a query parameter on this POST, not in a request body.
     */
    @POST("v1/user-call")
    Call<UserCallInfoBean> startSummon(@Query("content") String content,
                                       @Query("access_token") String token);

    /**
     * The int parameter fills the user_id path segment.
     */
    @GET("v1/user/friendliness/task-list/{user_id}")
    Call<FriendnessTaskListResult> getFriendnessTaskList(@Path("user_id") int roomId,
                                                         @Query("access_token") String token);

    /**
     * Three int segments in the order room, user, card: sndVipCard(1, 2, 3, t) posts to
     * v1/room/vip-card/send/1/2/3.
     */
    @POST("v1/room/vip-card/send/{room_id}/{user_id}/{card_id}")
    Call<BaseResult> sndVipCard(
            @Path("room_id") int room_id,
            @Path("user_id") int user_id,
            @Path("card_id") int card_id,
            @Query("access_token") String token);

    /**
     * Retrofit writes query parameters in declaration order, so the URL reads
     * ?access_token=…&page=…&size=….
     */
    @GET("v1/user/relation/privilege/custom-relation-name-status/{user_id}")
    Call<CustomIntimacyResult> getCustomIntimacyInfo(@Path("user_id") int user_id,
                                                     @Query("access_token") String token,
                                                     @Query("page") int page, @Query("size") int size);

    @GET("v1/user/relation/privilege/custom-nickname-status/{user_id}")
    Call<CustomNickNameResult> getCustomNicknameInfo(@Path("user_id") int user_id,
                                                     @Query("access_token") String token);

    /**
     * The new name is a query parameter on the POST rather than a body field.
     */
    @POST("v1/user/relation/privilege/custom-relation-name/{user_id}")
    Call<BaseResult> settingCustomIntimacy(@Path("user_id") int user_id,
                                           @Query("access_token") String token,
                                           @Query("name") String name);

    /**
     * Like settingCustomIntimacy, but on the nickname path, with the value under nickname.
     */
    @POST("v1/user/relation/privilege/custom-nickname/{user_id}")
    Call<BaseResult> settingCustomNickname(@Path("user_id") int user_id,
                                           @Query("access_token") String token,
                                           @Query("nickname") String nickname);

    @GET("v1/dynamic-info/latest-dynamic-info-after-chat/{user_id}")
    Call<DynamicData> getLatestDynamicInfo(@Path("user_id") int user_id,
                                           @Query("access_token") String token);

    /**
     * Shares this path template with searchRoom. The method called fixes whether the response for
     * a given search_type is parsed as SearchUserResult or SearchRoomResult.
     */
    @GET("v1/search/{search_type}")
    Call<SearchUserResult> searchUser(
            @Path("search_type") String search_type,
            @Query("keyword") String keyword,
            @Query("page") int page,
            @Query("size") int size,
            @Query("access_token") String token);

    /**
     * Same request shape as searchUser, but parsed into SearchRoomResult.
     */
    @GET("v1/search/{search_type}")
    Call<SearchRoomResult> searchRoom(
            @Path("search_type") String search_type,
            @Query("keyword") String keyword,
            @Query("page") int page,
            @Query("size") int size,
            @Query("access_token") String token);


    /**
     * Hits the same comment-list path as getComments but parses into DynamicListResult, and its
     * token comes before page and size in the query string.
     */
    @GET("v1/dynamic-info/comment-list/{dynamic_info_id}")
    Call<DynamicListResult> getCommentList(@Path("dynamic_info_id") String dynamic_info_id, @Query("access_token") String token,
                                           @Query("page") int page, @Query("size") int size);

    /**
     * Parses the shared comment-list response into a generic list of CommentBean, with page and
     * size written before the token.
     */
    @GET("v1/dynamic-info/comment-list/{dynamic_info_id}")
    Call<BaseListResult<CommentBean>> getComments(@Path("dynamic_info_id") String dynamic_info_id,@Query("page")int  page,@Query("size")int  size,
                                               @Query("access_token")String token
                                                  );
    /**
     * Retrofit sends a RequestBody unchanged, with the body's own content type, so the caller must
     * build the comment payload; the token still goes in the query.
     */
    @POST("v1/dynamic-info/comment/{dynamic_info_id}")
    Call<SendMessageResult> sentComment(@Path("dynamic_info_id") String dynamic_info_id, @Body RequestBody comment,
                                        @Query("access_token")String token
                             );
    /**
     * Takes the mobile number as a query parameter on a POST with no body.
     */
    @POST("v1/sms/send-cancel-account-code")
    Call<BaseResult> sendSmsCode(@Query("mobile") String mobile, @Query("access_token")String token);

    /**
     * Starts with a slash, so Retrofit resolves it from the host root and drops the base URL's
     * path prefix. Mobile, sms_code and reason are all query parameters.
     */
    @POST("/api/v1/user/cancel/account")
    Call<BaseResult> cancelAccount(@Query("mobile") String mobile, @Query("access_token")String token,@Query("sms_code")String smsCode,@Query("reason")String reason);

    /**
     * A DELETE whose only inputs are the comment id path segment and the token.
     */
    @DELETE("v1/dynamic-info/del-comment/{comment_id}")
    Call<DeleteCommentResult> delCommentById( @Path("comment_id")String comment_id,@Query("access_token")String token);

    /**
     * 已读评论、回复列表
     */
    @POST("v1/dynamic-info/report-read")
    Call<BaseResult> dynamicInfoReportRead(@Query("access_token") String access_token, @Query("ids") String ids);

    /*评论回复*/
    @POST("v1/dynamic-info/comment-back")
    Call<CommentBacks> sentCommentBack(@Query("access_token")String token, @Body RequestBody param);
    /**
     * 获取互动消息列表
     */
    @GET("v1/dynamic-info/interact-list")
    Call<DynamicInteractListResult> getDynamicInfoInteractList(@Query("page") int page, @Query("size")int size,@Query("access_token") String access_token);

    /**
     * 注销账号预检查
     */
    @GET("v1/user/cancel/account/pre")
    Call<CheckCancelAccountResult> checkCancelAccount(@Query("access_token") String access_token);



    /**
     * 接受徒弟
     */
    @POST("v1/user/master-apprentice/accept-apprentice/{user_id}")
    Call<BaseResult> acceptApprentice(@Path("user_id") int userId, @Query("access_token") String token, @Query("source") String source);

    /**
     * 师徒状态查询
     */
    @GET("v1/user/master-apprentice/status")
    Call<MasterApprenticeStatus> masterApprenticeStatus(@Query("access_token") String token);

    /**
     * 获取亲友列表
     */
    @GET("v1/user/relation-users/{user_id}")
    Call<BaseListResult<RelationUserItem>> getRelationList(@Path("user_id") String userId, @Query("access_token") String token);

    /**
     * 获取亲友接口
     */
    @GET("v1/user/relation/find-by-user-id/{user_id}")
    Call<RelationshipResult> getRelation(@Path("user_id") String userId, @Query("access_token") String token);

    /**
     * 亲友设置主页显示
     */
    @POST("v1/user/relation/set-homepage-show/{user_id}/{show}")
    Call<BaseResult> showRelationUser(@Path("user_id") int user_id,@Path("show") boolean show,@Query("access_token") String token);

    /**
     * 陪伴收益信息
     */
    @GET("v1/user/escort/income-info")
    Call<EscortIncomeInfoData> getEscortIncomeInfo(@Query("access_token") String token);

    /**
     * 发起音频通话请求
     */
    @POST("v1/user/escort/voice/call/{user_id}")
    Call<EscortVoiceCallUserReslut> escortVoiceCallUser(@Path("user_id") int userId, @Query("access_token") String token);

    /**
     * 取消通话
     */
    @POST("v1/user/escort/voice/cancel/{call_id}")
    Call<BaseResult> escortVoiceCancel(@Path("call_id") String callId, @Query("access_token") String token);

    /**
     * 接听通话
     */
    @POST("v1/user/escort/voice/answer/{call_id}")
    Call<EscortVoiceCallUserReslut> escortVoiceAnswer(@Path("call_id") String callId, @Query("access_token") String token);

    /**
     * 拒绝
     */
    @POST("v1/user/escort/voice/refuse/{call_id}")
    Call<BaseResult> escortVoiceRefuse(@Path("call_id") String callId, @Query("access_token") String token);

    /**
     * 主动结束通话
     */
    @POST("v1/user/escort/voice/end/{call_id}")
    Call<BaseResult> escortVoiceEnd(@Path("call_id") String callId, @Query("access_token") String token);

    /**
     * 查询待接通话详情
     */
    @GET("v1/user/escort/voice/pending-call-by-call-id/{call_id}")
    Call<Message.EscortCall.Data> escortVoiceDetail(@Path("call_id") String callId, @Query("access_token") String token);
}
