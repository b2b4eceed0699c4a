/*
 * Exposes the live-room server endpoints as one singleton whose methods each forward their
 * arguments to one method of a Retrofit service built lazily from RetrofitClient. Each method
 * returns the unexecuted Call, so the caller decides whether to run it synchronously with execute
 * or asynchronously with enqueue. No method holds state beyond that shared service. Some methods
 * fill in fixed flags or reorder parameters before forwarding, and a group of them reads the
 * access token from UserHelper at call time instead of taking it as an argument. Retrofit Calls
 * can run only once, so a caller that retries must clone the Call or call the method again.
 */
package com.renranex.roar.network.repository

import com.renranex.roar.entity.ApplyMicListResult
import com.renranex.roar.entity.ApplyMicStateResult
import com.renranex.roar.entity.GroupBattleIncreaseTimeInfo
import com.renranex.roar.entity.GroupInfoResult
import com.renranex.roar.entity.HandHatAndEffectResult
import com.renranex.roar.entity.RoomOnMicUserResult
import com.renranex.roar.entity.RoomRealTimeRankResult
import com.renranex.roar.entity.UserEnterResponse
import com.renranex.roar.entity.UserTrafficGuideResult
import com.renranex.roar.network.RetrofitClient
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.InteractiveMenuListResult
import com.renranex.roar.result.LianmaiJiaoyouAudiencesResult
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.result.MenuManagerListResult
import com.renranex.roar.result.PkPreCheckResult
import com.renranex.roar.result.PkRankResult
import com.renranex.roar.result.RegressionUserResult
import com.renranex.roar.result.RoomChangeListResult
import com.renranex.roar.result.RoomHistoryResult
import com.renranex.roar.result.RoomPKInfoResult
import com.renranex.roar.result.RoomPassVerifyResult
import com.renranex.roar.result.RoomPkHistoryResult
import com.renranex.roar.result.RoomPollResult
import com.renranex.roar.result.RoomTeamFightStaticResResult
import com.renranex.roar.result.RoomTopicsResult
import com.renranex.roar.result.RoomUserOnlineResult
import com.renranex.roar.result.RoomUserRankResult
import com.renranex.roar.result.RoomVipGroupListResult
import com.renranex.roar.result.RuotaVipCardsResult
import com.renranex.roar.result.SignInfoResult
import com.renranex.roar.result.SignInfoResultV2
import com.renranex.roar.result.SignResult
import com.renranex.roar.utils.UserHelper
import okhttp3.RequestBody
import retrofit2.Call
import unnamed.RoomApiService

/**
 * As a Kotlin object, a single instance exists for the process; Java callers reach it through the
 * instance field or getInstance, and both return this same object.
 */
object LiveRoomRepository {

    /** The repository itself, for callers that ask for an instance. */
    @JvmField
    val instance: LiveRoomRepository = this

    /**
     * Static accessor for Java code; it returns the object itself, so repeated calls always give
     * the same repository and the same lazily built service.
     */
    @JvmStatic
    fun getInstance(): LiveRoomRepository = this

    /**
     * Built on the first call of any request method rather than at class load, so
     * RetrofitClient.instance must be usable by then; the default lazy mode is synchronized, so
     * concurrent first calls still create only one service proxy, which every method below shares.
     */
    private val mLiveRoomApiService by lazy { RetrofitClient.instance.create(RoomApiService::class.java) }

    //开放房间
    fun openRoom(rid: String?, token: String?): Call<LiveRoomInfoResult> {
        // Only builds the request; nothing reaches the network until the returned Call is executed
        // or enqueued, and each Call instance can be run once.
        return mLiveRoomApiService.openRoom(rid, token)
    }

    //房间用户的在线状态
    fun getRoomUserOnline(rid: String?): Call<RoomUserOnlineResult> {
        // The second argument is fixed to true, so callers of this method cannot send any other
        // value for that flag.
        return mLiveRoomApiService.getRoomUserOnline(rid, true)
    }

    fun postRoomSpeak(rid: String?, jsonBody: RequestBody?): Call<BaseResult> {
        // The body is passed through untouched; building it, including its media type, is the
        // caller's job.
        return mLiveRoomApiService.postRoomSpeak(rid, jsonBody)
    }

    //发表情
    fun sendEasterEgg(roomId: Int, roomId2: String?, hitToDaoIdentity: String?, rid: String?): Call<BaseResult> {
        // Both the Int roomId and the String roomId2 are forwarded in the positions they arrive
        // in, along with rid, so callers must supply each form themselves.
        return mLiveRoomApiService.sendEasterEgg(roomId, roomId2, hitToDaoIdentity, rid)
    }

    //房间信息
    fun roomInfo(rid: String?, password: String?, token: String?): Call<LiveRoomInfoResult> {
        return mLiveRoomApiService.roomInfo(rid, password, token)
    }

    //房间关闭
    fun closeRoom(rid: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.closeRoom(rid, token)
    }

    //房间信息保持
    fun roomKeep(token: String?): Call<BaseResult> {
        return mLiveRoomApiService.roomKeep(token)
    }

    fun userEnterRoom(rid: String?, password: String?, token: String?): Call<UserEnterResponse> {
        // Parameter order differs from the service: this method takes password before token but
        // passes token second and password third, so reordering this call would send the password
        // where the token is expected.
        return mLiveRoomApiService.userEnterRoom(rid, token, password)
    }

    //房间在线人
    fun getRoomUserRank(rid: String?, type: String?): Call<RoomUserRankResult> {
        // Forwards to the service method getRoomRank; the type string is sent unchanged.
        return mLiveRoomApiService.getRoomRank(rid, type)
    }

    //下麦
    fun fuckOff(rid: String?, userId: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.userFuckOff(rid, userId, token)
    }

    //退房
    fun roomExit(rid: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.roomExit(rid, token)
    }

    fun getDogFood(id: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.getDogFood(id, token)
    }

    /**
     * 用户签到
     */
    fun sign(token: String?): Call<SignResult> {
        // Only the token is sent; unlike signV2 below, no room id goes with this request.
        return mLiveRoomApiService.sign(token)
    }

    /**
     * 房间禁言
     */
    fun roomOwnMute(rid: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.roomOwnMute(rid, token)
    }

    /**
     * 获取最近发言记录
     */
    fun getLatelySpeakJsonString(rid: Int, token: String?): Call<RoomHistoryResult> {
        // Takes the room id as an Int, while most methods in this object take it as a String, so
        // callers holding a String id must convert it first.
        return mLiveRoomApiService.getLatelySpeakJsonString(rid, token)
    }

    /**
     * 获取房间在麦用户
     */
    fun getRoomOnMicUsers(rid: String?, token: String?): Call<RoomOnMicUserResult> {
        return mLiveRoomApiService.getRoomOnMicUsers(rid, token)
    }

    /**
     * 设置房间密码
     */
    fun setRoomPassword(rid: String?, pass: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.setRoomPassword(rid, pass, token)
    }

    /**
     * 校验房间密码
     */
    fun configureRoomPassword(rid: String?, pass: String?, token: String?): Call<RoomPassVerifyResult> {
        // Despite its name, this forwards to the service's verifyPassword and returns a
        // RoomPassVerifyResult rather than a BaseResult.
        return mLiveRoomApiService.verifyPassword(rid, pass, token)
    }

    /**
     * 取消房间密码
     */
    fun unsetRoomPassword(rid: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.unsetRoomPassword(rid, token)
    }

    /**
     * 取消禁言
     */
    fun roomOwnUnMute(rid: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.roomOwnUnMute(rid, token)
    }

    /**
     * 设置房间管理员
     */
    fun setRoomAdmin(rid: String?, userId: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.setRoomAdmin(rid, userId, token)
    }

    /**
     * 取消房间管理员
     */
    fun cancelRoomAdmin(rid: String?, userId: String?, token: String?): Call<BaseResult> {
        // Forwards to the service's removeRoomAdmin with rid, userId and token in the order
        // received.
        return mLiveRoomApiService.removeRoomAdmin(rid, userId, token)
    }

    fun userDiss(rid: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.userDiss(rid, token)
    }

    /**
     * 踢
     */
    fun roomTakeDown(rid: String?, userId: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.roomTakeDown(rid, userId, token)
    }

    /**
     * 封
     */
    fun roomKick(rid: String?, userId: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.roomKick(rid, userId, token)
    }

    /**
     * 取消禁言
     */
    fun userUnShutUp(rid: String?, userId: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.userUnShutUp(rid, userId, token)
    }

    fun userShutUp(rid: String?, userId: String?, token: String?): Call<BaseResult> {
        // Counterpart of userUnShutUp above, with the same rid, userId, token order.
        return mLiveRoomApiService.userShutUp(rid, userId, token)
    }

    /**
     * 超管锁麦
     */
    fun roomLock(rid: String?, seatNo: String?, token: String?): Call<BaseResult> {
        // seatNo is a String here, while joinRoom and the seat overload of groupBattleApplyMic
        // take seat numbers as Int.
        return mLiveRoomApiService.roomLock(rid, seatNo, token)
    }

    /**
     * 超管解麦
     */
    fun roomUnLock(rid: String?, seatNo: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.roomUnLock(rid, seatNo, token)
    }

    /**
     * 超管指定麦位禁言
     */
    fun seatMute(rid: String?, seatNo: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.roomSeatMute(rid, seatNo, token)
    }

    /**
     * 超管指定麦位取消禁言
     */
    fun seatUnMute(rid: String?, seatNo: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.roomSeatUnMute(rid, seatNo, token)
    }

    /**
     * 在线保持
     */
    fun roomKeepOnline(rid: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.roomKeepOnline(rid, token)
    }

    /**
     * 设置房间等级文案
     */
    fun setRoomLevelTitle(level: String?, content: String?, rid: String?, token: String?): Call<BaseResult> {
        // Reorders arguments: the method takes level, content, rid, token, but the service
        // receives rid first, then level and content, then token.
        return mLiveRoomApiService.setRoomLevelTitle(rid, level, content, token)
    }

    /**
     * 追求
     */
    fun getConfession(userId: Int, rid: String?, token: String?): Call<BaseResult> {
        // userId is an Int here, although most user-targeted methods above take it as a String.
        return mLiveRoomApiService.getConfession(userId, rid, token)
    }

    /**
     * 邀用户上麦 无序号
     */
    fun inviteJoinMic(roomId: String?, userId: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.inviteJoinMic(roomId, userId, token)
    }

    /**
     * 邀用户上麦 有序号
     */
    fun inviteJoinMicWithSeatNo(roomId: String?, userId: String?, micPosition: String?, token: String?): Call<BaseResult> {
        // Same as inviteJoinMic, with micPosition inserted before the token.
        return mLiveRoomApiService.inviteJoinMicWithSeatNo(roomId, userId, micPosition, token)
    }

    /**
     * 复活签到
     */
    fun buqian(day: Int, rid: String?): Call<SignResult> {
        // Unlike sign, no token is taken or forwarded here; only the day count and rid are passed.
        return mLiveRoomApiService.buqian(day, rid)
    }

    /**
     * 轮询本房间有效用户信息
     * 当数据有更改时同步用户信息
     */
    fun roomPoll(rid: String?, userId: String?, token: String?): Call<RoomPollResult> {
        // Each call yields a fresh Call, so a polling loop must request a new one each round
        // rather than re-executing a finished Call.
        return mLiveRoomApiService.roomPoll(rid, userId, token)
    }

    /**
     * 领取回归奖励
     */
    fun getReward(token: String?): Call<RegressionUserResult> {
        return mLiveRoomApiService.getReward(token)
    }

    fun reNewToken(channelName: String?): Call<UserEnterResponse> {
        // The token is read from UserHelper when this method runs, not when the Call executes, so
        // a Call built before a token change carries the old token.
        return mLiveRoomApiService.reNewToken(channelName, UserHelper.getAccessToken())
    }

    fun reNewTokenWithUserId(channelName: String?, userId: Int): Call<UserEnterResponse> {
        // Uses the service overload of reNewToken that also sends the numeric userId between the
        // channel name and the token.
        return mLiveRoomApiService.reNewToken(channelName, userId, UserHelper.getAccessToken())
    }

    //==============================================roar live start==============================================
    fun signV2(token: String? , roomIds: String?): Call<SignInfoResultV2> {
        // Arguments are swapped on the way through: token comes first here, but the service gets
        // roomIds first and token second.
        return mLiveRoomApiService.signV2(roomIds,token)
    }

    fun getSignInfo(rid : String?):Call<SignInfoResult>{
        // Only the room id is sent; no token is taken or forwarded.
        return mLiveRoomApiService.getSignInfo(rid)
    }

    fun userEnterRoomFromSameCityOnline(roomId: String?, password: String?, token: String?, source: String?, sourceData: String?) : Call<UserEnterResponse> {
        // As in userEnterRoom, token is moved ahead of password; source and sourceData follow in
        // the order given.
        return  mLiveRoomApiService.userEnterRoomFromSameCityOnline(roomId,token,password,source,sourceData)
    }

    fun requestDatingOn(roomId: String?,token: String?): Call<BaseResult> {
        return mLiveRoomApiService.requestDatingOn(roomId,token)
    }

    fun requestDatingOff(roomId: String?,token: String?): Call<BaseResult> {
        return mLiveRoomApiService.requestDatingOff(roomId,token)
    }

    fun requestDatingNextStage(roomId: String?,token: String?): Call<BaseResult> {
        return mLiveRoomApiService.requestDatingNextStage(roomId,token)
    }

    fun requestDatingReset(roomId: String?,token: String?): Call<BaseResult> {
        return mLiveRoomApiService.requestDatingReset(roomId,token)
    }

    fun requestDatingChooseLike(roomId: String?,micPosition: String?,token: String?): Call<BaseResult> {
        return mLiveRoomApiService.requestDatingChooseLike(roomId,micPosition, token)
    }

    fun requestPublishChooseLike(roomId: String?,request :String?, token: String?) : Call<BaseResult> {
        return mLiveRoomApiService.requestPublishChooseLike(roomId, request, token)
    }

    fun requestDelDatingChooseLike(roomId: String?, token: String?): Call<BaseResult> {
        return mLiveRoomApiService.requestDelDatingChooseLike(roomId, token)
    }

    fun joinRoom(roomId: String?, channelName: String?, token: String?): Call<BaseResult> {
        // With three nullable String arguments this overload is chosen; the four-argument one
        // below takes an Int seatNo and treats its second String as a room password.
        return mLiveRoomApiService.joinRoom(roomId, channelName, token)
    }

    fun joinRoom(roomId: String?, roomPass: String?, seatNo: Int, token: String?): Call<BaseResult> {
        // seatNo is forwarded as given; this method does not check its range.
        return mLiveRoomApiService.joinRoom(roomId, roomPass, seatNo, token)
    }

    fun handHatAndEffect(token: String?): Call<HandHatAndEffectResult> {
        return mLiveRoomApiService.handHatAndEffect(token)
    }

    fun trafficGuide(token: String?): Call<UserTrafficGuideResult> {
        return mLiveRoomApiService.trafficGuide(token)
    }

    fun getRoomRuotaVipCards(roomId : String?, token: String?): Call<RuotaVipCardsResult> {
        return mLiveRoomApiService.getRoomRuotaVipCards(roomId,token)
    }

    fun getCharmRank(rid : String?, type: String?): Call<RoomUserRankResult>{
        // Takes no token parameter; the current access token from UserHelper is supplied as the
        // third argument.
        return mLiveRoomApiService.getCharmRank(rid, type,UserHelper.getAccessToken())
    }

    fun getRoomPkInfo(rid : String?, token: String?) :Call<RoomPKInfoResult>{
        // The middle argument is fixed to true, as in getRoomUserOnline.
        return mLiveRoomApiService.getRoomPkInfo(rid, true, token)
    }

    fun checkPkState(rid: String?, token: String?): Call<PkPreCheckResult>{
        return mLiveRoomApiService.checkPkState(rid, token)
    }

    fun startRoomPk(rid: String?, pkType: Int, secondNum: Int, opponentId: String?, minutes: Int, opponentType: Boolean, token: String?): Call<BaseResult>{
        // Forwards all seven parameters in order and inserts a fixed true between opponentType and
        // token, so the service receives eight arguments.
        return mLiveRoomApiService.startRoomPk(rid, pkType, secondNum, opponentId, minutes, opponentType, true, token)
    }

    fun preCheckRoomPk(rid: String?, token: String?): Call<BaseResult>{
        return mLiveRoomApiService.preCheckRoomPk(rid, token)
    }

    fun cancelRoomPk(rid: String?, token: String?): Call<BaseResult>{
        return mLiveRoomApiService.cancelRoomPk(rid, token)
    }

    fun acceptPkInvite(rid: String?, token: String?): Call<BaseResult>{
        return mLiveRoomApiService.acceptPkInvite(rid, token)
    }

    fun refusePkInvite(rid: String?, token: String?): Call<BaseResult>{
        return mLiveRoomApiService.refusePkInvite(rid, token)
    }

    fun getRealTimeRank(rid: String?, token: String?): Call<RoomRealTimeRankResult>{
        return mLiveRoomApiService.getRealTimeRank(rid, token)
    }

    fun getPkRank(pkId: Int, rid: String?, sideType: String?, distance: Int, page: Int, token: String?): Call<PkRankResult>{
        // pkId, rid, sideType, distance and page are forwarded in the order received; no values
        // are checked here.
        return mLiveRoomApiService.getPkRank(pkId, rid, sideType, distance, page, token);
    }

    fun acceptCancelPk(rid: String?, token: String?): Call<BaseResult>{
        return mLiveRoomApiService.acceptCancelPk(rid, token)
    }

    fun rejectCancelPk(rid: String?, token: String?): Call<BaseResult>{
        return mLiveRoomApiService.rejectCancelPk(rid, token)
    }

    fun getRoomSlideList(token: String?): Call<RoomChangeListResult>{
        return mLiveRoomApiService.getRoomSlideList(token)
    }

    fun welcomeTa(rid: String?, userId:Int,welcomeText:String?,token: String?): Call<BaseResult>{
        return mLiveRoomApiService.welcomeTa(rid,userId,welcomeText,token)
    }

    fun getRoomVipUsersV2(rid: String?, token: String?): Call<RoomVipGroupListResult>{
        return mLiveRoomApiService.getRoomVipUsersV2(rid, token)
    }

    fun getRoomTopics(rid: Int, token: String?) : Call<RoomTopicsResult>{
        return mLiveRoomApiService.getRoomTopics(rid, token)
    }

    fun getInteractiveMenuList(rid: Int, token: String?): Call<InteractiveMenuListResult> {
        return mLiveRoomApiService.getInteractiveMenuList(rid, token)
    }

    /**
     * 隐藏转场玩法开关
     */
    fun pkMuteRoomSwitch(roomId: String?, type: String?, rid: String?, token: String?) : Call<BaseResult> {
        // Takes both roomId and rid and forwards both unchanged in that order.
        return mLiveRoomApiService.pkMuteRoomSwitch(roomId, type, rid, token);
    }

    /**
     * 配置指定菜单是否启用
     */
    fun modifyInteractiveEnable(roomId: Int, menuId: String?, enable: Boolean, token: String?): Call<BaseResult> {
        // roomId is an Int here, and enable is sent as a Boolean for the given menuId.
        return mLiveRoomApiService.modifyInteractiveEnable(roomId, menuId, enable, token);
    }

    /**
     * 获取菜单管理列表
     */
    fun getMenuManageList(roomId: Int, token: String?): Call<MenuManagerListResult> {
        return mLiveRoomApiService.getMenuManageList(roomId, token)
    }

    //==============================================roar live end==============================================

    //==============================================roar live start==============================================


    /** 上麦申请:rid; battleId: 根据不同的战斗类型传对应值。组PK:side...*/
    fun applyMic(rid: Int,battleId : String?): Call<BaseResult>{
        // Forwards to battleApplyMic with the token read from UserHelper at call time, as do the
        // five apply-mic methods that follow, through rejectApplyMic.
        return mLiveRoomApiService.battleApplyMic(rid,battleId,UserHelper.getAccessToken())
    }

    /**获取上麦申请状态：   rid=房间ID*/
    fun applyMicState(rid: Int):Call<ApplyMicStateResult> {
        return mLiveRoomApiService.battleApplyMicState(rid,UserHelper.getAccessToken())
    }

    /** 取消麦上申请：      rid=房间ID*/
    fun cancelApplyMic(rid : Int):Call<BaseResult> {
        return mLiveRoomApiService.cancelApplyMic(rid,UserHelper.getAccessToken())
    }

    /**加载上麦申请列表*/
    fun loadApplyMicList(rid : Int):Call<ApplyMicListResult> {
        return mLiveRoomApiService.loadApplyMicList(rid,UserHelper.getAccessToken())
    }

    /**同意上麦申请：      rid=房间ID，uid=用户ID*/
    fun allowApplyMic(rid : Int,uid : Int):Call<BaseResult> {
        return mLiveRoomApiService.allowApplyMic(rid,uid,UserHelper.getAccessToken())
    }

    /**拒绝上麦申请：      rid=房间ID，uid=用户ID*/
    fun rejectApplyMic(rid : Int,uid : Int):Call<BaseResult> {
        return mLiveRoomApiService.rejectApplyMic(rid,uid,UserHelper.getAccessToken())
    }

    /**获取当前房间组队列表：      rid房间ID*/
    fun getGroupBattleInfo(rid: Int, token: String?) : Call<GroupInfoResult> {
        // Unlike the apply-mic methods around it, this one takes the token from the caller.
        return mLiveRoomApiService.getGroupBattleInfo(rid,token)
    }

    /**切换队伍上麦申请：      rid房间ID，side：WIN，LOSE*/
    fun groupBattleApplyMic(rid: Int,side: LiveRoomInfoResult.AdditionalProp.GroupBattleSide?) :Call<BaseResult>{
        // Two groupBattleApplyMic overloads exist: this one sends only the side, and the one below
        // also sends a seat number; a null side is forwarded as is.
        return mLiveRoomApiService.groupBattleApplyMic(rid, side, UserHelper.getAccessToken())
    }

    //==============================================roar live end==============================================

    //按麦位上麦申请。roomId, side, index
    fun groupBattleApplyMic(roomId : Int, criteriaSeatNo : Int, side : LiveRoomInfoResult.AdditionalProp.GroupBattleSide?) :Call<BaseResult>{
        // criteriaSeatNo goes between roomId and side, in the same order the service overload
        // takes them.
        return mLiveRoomApiService.groupBattleApplyMic(roomId,criteriaSeatNo, side, UserHelper.getAccessToken())
    }

    //创建组队
    fun startGroupBattle(body: RequestBody?, token: String?) :Call<BaseResult>{
        // The body is passed through unchanged; its content is built by the caller.
        return mLiveRoomApiService.startGroupBattle(body,token)
    }

    //同IM消息上传GIO
    fun uploadGioEvent(body: RequestBody): Call<BaseResult> {
        // body is non-null here, unlike the other RequestBody parameters in this object, so Kotlin
        // callers cannot pass null.
        return mLiveRoomApiService.uploadGioEvent(body, UserHelper.getAccessToken())
    }

    //查询某组剩余加时时长
    fun increaseTimeInfo(battleId : Int): Call<GroupBattleIncreaseTimeInfo> {
        // Reads the token from UserHelper at call time; battleId is the only caller-supplied
        // value.
        return mLiveRoomApiService.increaseTimeInfo(battleId, UserHelper.getAccessToken())
    }

    //剩余时长选中后加时
    fun increaseGroupBattleTime(battleId: Int, time: Int): Call<BaseResult> {
        // time is sent unchanged; this method does not check it against what increaseTimeInfo
        // returns.
        return mLiveRoomApiService.increaseGroupBattleTime(battleId, time, UserHelper.getAccessToken())
    }

    //通知服务端减时
    fun shortGroupBattleTime(battleId: Int, token: String?) :Call<BaseResult> {
        // Takes the token from the caller, unlike the two battle-time methods just above.
        return mLiveRoomApiService.shortGroupBattleTime(battleId, token)
    }

    //通知服务端减少惩罚时长
    fun shortPunishTime(battleId: Int, token: String?) :Call<BaseResult> {
        // Same shape as shortGroupBattleTime: battleId first, then the caller's token.
        return mLiveRoomApiService.shortPunishTime(battleId, token)
    }

    //查PK时长结算记录
    fun getPkHistory(page: Int, size: Int, rid: String?) : Call<RoomPkHistoryResult> {
        // Takes no token; page and size go first, then rid.
        return mLiveRoomApiService.getPkHistory(page, size, rid)
    }

    //获取连麦交友观众
    fun getLianmaiJiaoyouAudicences(mid: String?, rid: String?): Call<LianmaiJiaoyouAudiencesResult> {
        // Forwards to the service method getLianmaiJiayouAudiences, keeping mid and rid in their
        // order.
        return mLiveRoomApiService.getLianmaiJiayouAudiences(mid, rid)
    }

    //获取组队战静态资源
    fun getRoomTeamFightStaticResource() : Call<RoomTeamFightStaticResResult> {
        // Has no parameters; the only value sent is the current access token from UserHelper.
        return mLiveRoomApiService.getRoomTeamFightStaticResource(UserHelper.getAccessToken())
    }
}
