/*
 * Wraps a single service built from UserApi2 so the rest of the app can request user, follow,
 * dynamic, comment, escort-call, nobility and VIP-card data, and returns each request as a
 * retrofit2 Call for the caller to execute or enqueue. Most methods only forward their arguments,
 * often in a different order to match the service's parameters. A few do more: they fix a search
 * type string, choose between two endpoints, read the token from UserHelper, or build a JSON
 * request body. The only shared state is that lazily built service. instance, getInstance() and
 * the nested Companion all expose this same object for Java callers, and getNoviceGiftPack hands
 * off to UserServiceRepository.
 */
package com.renranex.roar.network.repository

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.CheckCancelAccountResult
import com.renranex.roar.entity.CommentBacks
import com.renranex.roar.entity.CommentBean
import com.renranex.roar.entity.DeleteCommentResult
import com.renranex.roar.entity.DynamicData
import com.renranex.roar.entity.DynamicListResult
import com.renranex.roar.entity.EscortIncomeInfoData
import com.renranex.roar.entity.EscortVoiceCallUserReslut
import com.renranex.roar.entity.MasterApprenticeStatus
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.RoomOnMicUserResult
import com.renranex.roar.entity.SendMessageResult
import com.renranex.roar.entity.SummonContentListBean
import com.renranex.roar.entity.TrendData
import com.renranex.roar.entity.TrendListResult
import com.renranex.roar.entity.UserCallInfoBean
import com.renranex.roar.entity.VipCardResult
import com.renranex.roar.network.RetrofitClient
import com.renranex.roar.result.AccuseResult
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.ChatRedPacketProfitResult
import com.renranex.roar.result.CustomIntimacyResult
import com.renranex.roar.result.CustomNickNameResult
import com.renranex.roar.result.DynamicInteractListResult
import com.renranex.roar.result.FansListResult
import com.renranex.roar.result.FollowRoomListResult
import com.renranex.roar.result.FriendnessDetailResult
import com.renranex.roar.result.FriendnessTaskListResult
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.result.NobilityOnlineStateResult
import com.renranex.roar.result.NobilityShadowResult
import com.renranex.roar.result.NoviceTaskFinishStatusResult
import com.renranex.roar.result.RelationUserItem
import com.renranex.roar.result.RelationshipResult
import com.renranex.roar.result.RichUserIdsResult
import com.renranex.roar.result.SearchRoomResult
import com.renranex.roar.result.SearchUserResult
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.result.UserMeetingListResult
import com.renranex.roar.result.UserPageResult
import com.renranex.roar.result.UserTaskFinishProgressResult
import com.renranex.roar.utils.UserHelper
import unnamed.UserApi2
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/***
 * 用于获取用户信息的仓库
 */
object UserRepository {

    /** The novice recharge gift pack; the same request as UserServiceRepository.getNoviceGiftPack(). */
    fun getNoviceGiftPack(): retrofit2.Call<com.renranex.roar.result.NoviceRechargeGiftPackageResult> =
        UserServiceRepository.getNoviceGiftPack()

    /** The repository itself, for callers that ask for an instance. */
    @JvmField
    val instance: UserRepository = this

    @JvmStatic
    fun getInstance(): UserRepository = this

    /**
     * lazy uses Kotlin's default synchronized mode, so the service is created once, on the first
     * call that reads mUserService, and is reused afterwards; any failure in RetrofitClient
     * therefore appears at the first request, not when the object is loaded.
     */
    private val userServiceLazy by lazy {
        RetrofitClient.instance.getInstance().create(UserApi2::class.java)
    }
    /**
     * Every method below reaches the service through this getter, so they all share the one
     * instance created by the lazy block.
     */
    private val mUserService: UserApi2 get() = userServiceLazy

    /**
     * userid and token go to the service in the order the caller gives them.
     */
    fun getUserPage(userid: String, token: String): Call<UserPageResult> {
        return mUserService.getUserPageResult(userid, token)
    }

    fun getUserTaskDailyProgress(token: String): Call<UserTaskFinishProgressResult> {
        return mUserService.getUserTaskDailyProgress(token)
    }

    fun getNoviceFinishStatusResult(token: String): Call<NoviceTaskFinishStatusResult> {
        return mUserService.getNoviceFinishStatusResult(token)
    }

    fun getNobilityOnlineStateResult(token: String): Call<NobilityOnlineStateResult> {
        return mUserService.getNobilityOnlineStateResult(token)
    }

    fun setNobilityOnline(nobilityId: String, token: String): Call<BaseResult> {
        return mUserService.setNobilityOnlineState(nobilityId, token)
    }

    fun getUserShadowIdStatus(token: String): Call<NobilityShadowResult> {
        return mUserService.getUserShadowStatus(token)
    }

    fun nobilitySwitchShadow(type: String, bSwitch: Boolean, token: String): Call<BaseResult> {
        return mUserService.nobilitySwitchShadow(type, bSwitch, token)
    }

    /**
     * The caller's order is not the service's order: category moves to the front and light goes
     * before token, so getGiftList(1, 20, t, 3, true) becomes getGiftList(3, 1, 20, true, t).
     */
    fun getGiftList(page: Int, pageSize: Int, token: String, category: Int, light: Boolean): Call<GiftListResult> {
        return mUserService.getGiftList(category, page, pageSize, light, token)
    }

    /**
     * roomId and token are swapped before the call, so the service takes the room first.
     */
    fun userQuitRoom(token: String, roomId: Int): Call<BaseResult> {
        return mUserService.userQuitRoom(roomId, token)
    }

    /**
     * 获取用户收藏的房间列表
     */
    fun getFollowRoomList(token: String): Call<FollowRoomListResult> {
        // Needs only the token; the list belongs to whichever user that token identifies.
        return mUserService.getFollowRoomList(token)
    }

    fun addFollowRoom(roomid: String, token: String): Call<BaseResult> {
        return mUserService.addFollowRoom(roomid, token)
    }

    fun addUnFollowRoom(roomid: String, token: String): Call<BaseResult> {
        return mUserService.addUnFollowRoom(roomid, token)
    }

    fun getRoomBlackListResult(roomid: String, token: String): Call<List<UserInfoResult>> {
        return mUserService.getRoomBlackListResult(roomid, token)
    }
    /**
     * 获取用户的好友列表
     *
     * @param page
     * @param size
     * @param token
     */
    fun getFansList(page: Int, size: Int, token: String): Call<FansListResult> {
        // page and size are passed through unchanged; no range check is done here, so the service
        // decides what a zero or negative page means.
        return mUserService.getFansList(page, size, token)
    }

    /**
     * 获取收藏用户列表
     *
     * @param token
     * @param page
     * @param size
     */
    fun getFollowUserList(token: String, page: Int, size: Int): Call<FansListResult> {
        // The caller passes the token first, but the service receives page, size, token, so
        // getFollowUserList(t, 2, 20) calls getFollowUserList(2, 20, t).
        return mUserService.getFollowUserList(page, size, token)
    }

    fun addUnFollowUser(userid: String, token: String): Call<BaseResult> {
        return mUserService.addUnFollowUser(userid, token)
    }

    fun addFollowUser(userid: String, token: String): Call<BaseResult> {
        return mUserService.addFollowUser(userid, token)
    }

    fun getRelation(userid: String): Call<RelationshipResult> {
        // Unlike its neighbours, this method takes no token parameter and reads the access token
        // from UserHelper when the Call is built, so the result depends on who is signed in at
        // that moment.
        return mUserService.getRelation(userid, UserHelper.getAccessToken())
    }

    fun showRelationUser(userId: Int, show: Boolean, token: String): Call<BaseResult> {
        return mUserService.showRelationUser(userId, show, token)
    }

    /***
     * 获取用户信息
     */
    fun getSimpleUserInfo(userid: String, roomid: String): Call<SimpleUserResult> {
        // No token is sent; the service is given only the user and room ids.
        return mUserService.getSimpleUserInfo(userid, roomid)
    }

    /***
     * 获取好友亲密度
     */
    fun getFriendNessInfo(userid: String, currentUserId: String): Call<SimpleUserResult> {
        return mUserService.getFriendNessInfo(userid, currentUserId)
    }

    /***
     * 获取用户信息
     */
    fun getUserDataCardInfo(userId: String, roomid: String, currentUserId: String): Call<SimpleUserResult> {
        return mUserService.getUserDataCardInfo(userId, roomid, currentUserId)
    }
    /***
     * 搜索用户
     */
    fun searchUser(text: String, page: Int, size: Int, token: String): Call<SearchUserResult> {
        // The literal "user" is sent as the first argument; searchRoom has the same shape but
        // sends "room".
        return mUserService.searchUser("user", text, page, size, token)
    }

    fun searchUserResult(text: String, page: Int, size: Int, pk: Boolean, token: String): Call<SearchUserResult> {
        // This variant sends no fixed type string and forwards the pk flag as given.
        return mUserService.searchUserResult(text, page, size, pk, token)
    }

    /***
     * 搜索房间
     */
    fun searchRoom(text: String, page: Int, size: Int, token: String): Call<SearchRoomResult> {
        return mUserService.searchRoom("room", text, page, size, token)
    }

    fun getRichIDSResult(userIDS: String, token: String): Call<RichUserIdsResult> {
        return mUserService.getRichIDSResult(userIDS, token)
    }

    /***
     * 获取备注名称列表
     */
    fun getUsersRemarkName(token: String): Call<Map<String, String>> {
        // The reply is typed as a plain String-to-String map rather than a result object, so
        // callers read it without a wrapper.
        return mUserService.getUsersRemarkName(token)
    }

    /***
     * 设置备注名称
     */
    fun setRemarkName(userId: Int, name: String, token: String): Call<BaseResult> {
        return mUserService.setRemarkName(userId, name, token)
    }

    fun sendSmsCode(phoneNum: String, token: String): Call<BaseResult> {
        return mUserService.sendSmsCode(phoneNum, token)
    }

    fun cancelAccount(phoneNum: String, token: String, verifyCode: String, reason: String): Call<BaseResult> {
        return mUserService.cancelAccount(phoneNum, token, verifyCode, reason)
    }

    fun checkCancelAccount(token: String): Call<CheckCancelAccountResult> {
        return mUserService.checkCancelAccount(token)
    }

    fun trendLike(trendId: String, like: Boolean, token: String): Call<BaseResult> {
        // like selects the endpoint: true calls trendLike, false calls trendUnLike, and both
        // receive the same trendId and token.
        return if (like) mUserService.trendLike(trendId, token)
        else mUserService.trendUnLike(trendId, token)
    }

    /***
     * 获取动态列表
     */
    fun getDynamicList(currentPage: Int, pageSize: Int, token: String): Call<DynamicListResult> {
        return mUserService.getDynamicList(currentPage, pageSize, token)
    }

    /***
     * 获取热门动态
     */
    fun getCurrentDynamicList(currentPage: Int, pageSize: Int, token: String): Call<DynamicListResult> {
        return mUserService.getCurrentDynamicList(currentPage, pageSize, token)
    }

    /***
     * 获取限量动态
     */
    fun getDynamicTopList(token: String): Call<DynamicListResult> {
        return mUserService.getDynamicTopList(token)
    }

    /***
     * 获取动态评论
     */
    fun getCommentList(position: String, currentPage: Int, pageSize: Int, token: String): Call<DynamicListResult> {
        // The service takes token second, between position and the paging values, unlike the
        // caller's order.
        return mUserService.getCommentList(position, token, currentPage, pageSize)
    }

    /***
     * 发布动态评论
     */
    fun sentComment(trendId: String?, params: RequestBody, token: String): Call<SendMessageResult> {
        // trendId may be null here and is forwarded as is; the comment content travels in the
        // prepared RequestBody.
        return mUserService.sentComment(trendId, params, token)
    }
    /***
     * 发布动态评论
     */
    fun sentCommentBack(params: RequestBody, token: String): Call<CommentBacks> {
        // token goes before params, the reverse of the caller's order.
        return mUserService.sentCommentBack(token, params)
    }

    /***
     * 添加举报
     */
    fun reportAdd(userId: Int, type: String, reason: String, token: String): Call<AccuseResult>? {
        // Builds the report body by hand from three fields; for userId 42, type "a" and reason "b"
        // it holds target_id 42, type "a" and reason "b".
        val json = JSONObject()
        try {
            json.put("target_id", userId)
            json.put("type", type)
            json.put("reason", reason)
            // The JSON text is wrapped as an OkHttp RequestBody with an application/json UTF-8
            // media type, and the Call is returned from inside the try.
            return mUserService.reportAdd(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()), token)
        } catch (e: JSONException) {
            // A JSONException from put is only printed; control then falls through to the null
            // return below.
            e.printStackTrace()
        }
        // This is the only method here that can return null, so callers must check for it before
        // executing the Call.
        return null
    }

    /***
     * 获取好友主页信息
     */
    fun getFriendnessDetail(userId: Int, token: String): Call<FriendnessDetailResult> {
        // userId and token are forwarded unchanged.
        return mUserService.getFriendnessDetailResult(userId, token)
    }

    /***
     * 获取可完成任务列表
     */
    fun getFriendnessTaskList(userId: Int, token: String): Call<FriendnessTaskListResult> {
        return mUserService.getFriendnessTaskList(userId, token)
    }

    /**
     * 获取自定义亲密度设置状态
     */
    fun getCustomIntimacyInfo(token: String, id: Int, page: Int, size: Int): Call<CustomIntimacyResult> {
        // The service takes id first, then token, then the paging values, while the caller passes
        // token first.
        return mUserService.getCustomIntimacyInfo(id, token, page, size)
    }

    /**
     * 获取自定义昵称设置状态
     */
    fun getCustomNicknameInfo(token: String, id: Int): Call<CustomNickNameResult> {
        // id and token are swapped to match the service.
        return mUserService.getCustomNicknameInfo(id, token)
    }

    /**
     * 用户购买/续费自定义亲密度
     */
    fun settingCustomIntimacy(token: String, id: Int, name: String?): Call<BaseResult> {
        // name is nullable and is forwarded without a check, so the service decides what a null
        // name means.
        return mUserService.settingCustomIntimacy(id, token, name)
    }


    /**
     * 用户设置自定义昵称
     */
    fun settingCustomNickname(token: String, id: Int, nickname: String?): Call<BaseResult> {
        // nickname may be null and reaches the service unchanged, with id and token swapped.
        return mUserService.settingCustomNickname(id, token, nickname)
    }

    /**
     * 获取动态相关消息列表
     */
    fun getDynamicInfoInteractList(page: Int, pageSize: Int, token: String): Call<DynamicInteractListResult> {
        // Paging and token keep the caller's order.
        return mUserService.getDynamicInfoInteractList(page, pageSize, token)
    }

    /***
     * 设置消息已读状态
     */
    fun dynamicInfoReportRead(token: String, ids: String): Call<BaseResult> {
        // ids is a single String, so any list of ids must be joined by the caller before this
        // call.
        return mUserService.dynamicInfoReportRead(token, ids)
    }

    /***
     * 根据id删除评论
     */
    fun delCommentById(token: String, commentId: String): Call<DeleteCommentResult> {
        // commentId moves in front of token for the service.
        return mUserService.delCommentById(commentId, token)
    }

    /**
     * 获取pk好友列表
     */
    fun getPkFriends(token: String): Call<RoomOnMicUserResult> {
        // Needs only the token.
        return mUserService.getPkFriends(token)
    }

    /***
     * 获取用户最新的动态信息
     *
     * @param userId
     * @param token
     */
    fun getLatestDynamicInfo(userId: Int, token: String): Call<DynamicData> {
        // The reply type is DynamicData itself, not a list or result wrapper.
        return mUserService.getLatestDynamicInfo(userId, token)
    }

    /**
     * 获取陪伴收入信息
     */
    fun getEscortIncomeInfo(token: String): Call<EscortIncomeInfoData> {
        return mUserService.getEscortIncomeInfo(token)
    }

    /***
     * 发送陪伴邀请
     */
    fun escortVoiceCallUser(userId: Int, token: String): Call<EscortVoiceCallUserReslut> {
        // The returned call result is the same type that escortVoiceAnswer returns.
        return mUserService.escortVoiceCallUser(userId, token)
    }

    /***
     * 陪聊取消呼叫
     */
    fun escortVoiceCancel(callId: String, token: String): Call<BaseResult> {
        // escortVoiceCancel, escortVoiceEnd and escortVoiceRefuse share one shape: a callId and a
        // token in, a BaseResult out.
        return mUserService.escortVoiceCancel(callId, token)
    }

    /***
     * 陪聊挂断
     */
    fun escortVoiceEnd(callId: String, token: String): Call<BaseResult> {
        return mUserService.escortVoiceEnd(callId, token)
    }

    /***
     * 陪聊拒绝接听
     */
    fun escortVoiceRefuse(callId: String, token: String): Call<BaseResult> {
        return mUserService.escortVoiceRefuse(callId, token)
    }

    /***
     * 陪聊接听通话
     */
    fun escortVoiceAnswer(callId: String, token: String): Call<EscortVoiceCallUserReslut> {
        // Answering returns an EscortVoiceCallUserReslut, like escortVoiceCallUser, rather than a
        // plain BaseResult.
        return mUserService.escortVoiceAnswer(callId, token)
    }

    /***
     * 陪聊通话详情
     */
    fun getEscortVoiceDetail(callId: String, token: String): Call<Message.EscortCall.Data> {
        // The Kotlin name adds a get prefix; the service method is escortVoiceDetail.
        return mUserService.escortVoiceDetail(callId, token)
    }

    fun acceptApprentice(userId: Int, token: String, source: String): Call<BaseResult> {
        // source is forwarded as given after userId and token; Companion exposes this same call to
        // Java.
        return mUserService.acceptApprentice(userId, token, source)
    }

    /**
     * 我的收益
     */
    fun getChatRedPacketProfitResult(token: String): Call<ChatRedPacketProfitResult> {
        return mUserService.getChatRedPacketProfitResult(token)
    }

    /**
     * 获取师徒关系
     */
    fun masterApprenticeStatus(token: String): Call<MasterApprenticeStatus> {
        return mUserService.masterApprenticeStatus(token)
    }

    fun getUserCallInfo(token: String): Call<UserCallInfoBean> {
        // getUserCallInfo and startSummon both return UserCallInfoBean; startSummon also sends the
        // content string.
        return mUserService.getUserCallInfo(token)
    }

    /**
     * 开启召唤
     */
    fun startSummon(content: String, token: String) : Call<UserCallInfoBean> {
        return mUserService.startSummon(content, token)
    }

    fun getSummonContentList(token: String) : Call<SummonContentListBean> {
        return mUserService.getSummonContentList(token)
    }

    /**
     * 获取用户动态
     */
    fun getTrendList(user_id: Int, page: Int, page_size: Int, token: String) : Call<TrendListResult> {
        // Arguments keep the caller's order.
        return mUserService.getTrendList(user_id, page, page_size, token)
    }

    /**
     * 获取动态详情
     */
    fun getTrendDetail(trend_id: String, token: String) : Call<TrendData> {
        return mUserService.getTrendDetail(trend_id, token)
    }

    /**
     * 根据动态id获取评论信息
     */
    fun getComments(page: Int, page_size: Int, token: String, trend_id: String) : Call<BaseListResult<CommentBean>> {
        // The caller passes paging first and trend_id last, but the service takes trend_id first:
        // getComments(1, 20, t, "9") calls getComments("9", 1, 20, t).
        return mUserService.getComments(trend_id, page, page_size, token)
    }

    /**
     * 获取关联人id列表
     */
    fun getRelationList(userid: String, token: String): Call<BaseListResult<RelationUserItem>> {
        // Each item in the returned list is a RelationUserItem inside BaseListResult.
        return mUserService.getRelationList(userid, token)
    }

    /**
     * 会面列表
     */
    fun getUserMeetingListResult(page: Int, size: Int, token: String): Call<UserMeetingListResult> {
        // page and size are forwarded unchanged before the token.
        return mUserService.getUserMeetingListResult(page, size, token)
    }


    /**
     * 获取VipCard
     */
    fun getVipCard(token: String): Call<VipCardResult> {
        // Needs only the token.
        return mUserService.getVipCard(token)
    }

    /**
     * 赠送会员
     */
    fun sndVipCard(roomId: Int, userId: Int, cardId: Int, token: String): Call<BaseResult> {
        // roomId, userId and cardId keep the caller's order.
        return mUserService.sndVipCard(roomId, userId, cardId, token)
    }

    /**
     * 撤回会员
     */
    fun returnVipCard(roomId: Int, cardId: Int, token: String): Call<BaseResult> {
        // Takes no user id; only roomId, cardId and token identify what is returned.
        return mUserService.returnVipCard(roomId, cardId, token)
    }


    /** The same calls, reached as UserRepository.Companion.x(...) by some Java callers. */
    object Companion {
        /** The repository itself, as UserRepository.Companion.instance. */
        val instance: UserRepository get() = UserRepository
        /**
         * Each wrapper forwards to the same-named method on UserRepository, and Kotlin infers its
         * return type from that call. This is an ordinary nested object named Companion, not a
         * companion object, so Java reaches it as UserRepository.Companion.
         */
        @JvmStatic fun acceptApprentice(userId: Int, token: String, source: String) = UserRepository.acceptApprentice(userId, token, source)
        @JvmStatic fun addFollowUser(userid: String, token: String) = UserRepository.addFollowUser(userid, token)
        @JvmStatic fun addUnFollowUser(userid: String, token: String) = UserRepository.addUnFollowUser(userid, token)
        @JvmStatic fun getFollowUserList(token: String, page: Int, size: Int) = UserRepository.getFollowUserList(token, page, size)
        @JvmStatic fun getSimpleUserInfo(userid: String, roomid: String) = UserRepository.getSimpleUserInfo(userid, roomid)
        @JvmStatic fun getUserPage(userid: String, token: String) = UserRepository.getUserPage(userid, token)
        @JvmStatic fun getUsersRemarkName(token: String) = UserRepository.getUsersRemarkName(token)
        @JvmStatic fun masterApprenticeStatus(token: String) = UserRepository.masterApprenticeStatus(token)
        /**
         * trendId is non-null here, so Kotlin's parameter check rejects a null from Java, while
         * UserRepository.sentComment itself accepts null.
         */
        @JvmStatic fun sentComment(trendId: String, params: RequestBody, token: String) = UserRepository.sentComment(trendId, params, token)
        /**
         * The Companion has only these ten call wrappers; any other method must be called on
         * UserRepository directly.
         */
        @JvmStatic fun setRemarkName(userId: Int, name: String, token: String) = UserRepository.setRemarkName(userId, name, token)
    }
}
