/*
 * Wraps the app's Retrofit ApiService in one singleton object so callers get ready-made Call
 * objects for the server endpoints. Most methods read the current access token from UserHelper at
 * the moment they are called and forward it next to the caller's arguments. A few take the token
 * as a parameter instead, and some send no token at all. Nullable string arguments are mostly
 * passed through orEmpty first, so the service methods receive non-null strings. Nothing is sent
 * here: the caller must execute or enqueue the returned Call. checkFromShuMei is the one method
 * that builds its own JSON request body.
 */
package com.renranex.roar.network.repository

import com.ishumei.smantifraud.SmAntiFraud
import com.renranex.roar.config.KeyConfig
import com.renranex.roar.config.UrlConfig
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
import com.renranex.roar.network.RetrofitClient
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
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.UserHelper

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call

import unnamed.ApiService

/**
 * A Kotlin object, so there is exactly one repository per process. Its apiService is created when
 * the object is first touched.
 */
@Suppress("UNUSED")
object AppApiRepository {

    /** The repository itself, for callers that ask for an instance. */
    @JvmField
    val instance: AppApiRepository = this

    @JvmStatic
    fun getInstance(): AppApiRepository = this

    /**
     * Built once during object initialisation from the shared Retrofit client and reused by every
     * method below. Each call still produces a fresh Call, and a Retrofit Call can only be
     * executed or enqueued once.
     */
    private val apiService = RetrofitClient.getInstance().create(ApiService::class.java)

    @JvmStatic
    fun agreeCpRequest(requestId: String?): Call<BaseResult> {
        // A null requestId is sent as an empty string via orEmpty. The token is read now, so a
        // login change between building and running the Call is not reflected.
        return apiService.agreeCpRequest(requestId.orEmpty(),UserHelper.getAccessToken())
    }

    @JvmStatic
    fun getMorningCall(): Call<GetEvaluateResult> {
        return apiService.getMorningCall(UserHelper.getAccessToken())
    }

    @JvmStatic
    fun getSlotStatus(): Call<SlotStatusResult> {
        return apiService.getSlotStatus(UserHelper.getAccessToken())
    }

    /**
     * Sends no access token. All three nullable arguments go through orEmpty before forwarding.
     */
    fun accuseDynamicInfo(dynamicInfoId: String?, accuseTypeId: String?, content: String?) : Call<BaseResult> {
        return apiService.accuseDynamicInfo(dynamicInfoId.orEmpty(),accuseTypeId.orEmpty(),content.orEmpty())
    }

    fun addFollow(userid: Int): Call<BaseResult> {
        return apiService.addFollow(userid, UserHelper.getAccessToken())
    }

    /**
     * The Alipay app id comes from UrlConfig rather than the caller and is the first argument.
     * Name and card number are passed unchanged.
     */
    fun applyAlipayCertify(name: String, cardId: String, callBack: String): Call<ApplyAliCertifyResult> {
        return apiService.applyAlipayCertify(UrlConfig.getAliPayId(), UserHelper.getAccessToken(), name, cardId, callBack)
    }

    /**
     * Same request as applyAlipayCertify with the extra isSocialAgent flag placed before the
     * callback.
     */
    fun applyAlipayCertifyV2(name: String, cardId: String, isSocialAgent: Boolean, callBack: String): Call<ApplyAliCertifyResult> {
        return apiService.applyAlipayCertifyV2(UrlConfig.getAliPayId(), UserHelper.getAccessToken(), name, cardId, isSocialAgent, callBack)
    }

    /**
     * Forwards callId as-is, nullable and without orEmpty. No access token is attached.
     */
    fun cancelSummon(callId: String?): Call<UserCallInfoBean> {
        return apiService.cancelSummon(callId)
    }

    fun changeBubble(bubbleId: Int): Call<BaseResult> {
        return apiService.changeBubble(bubbleId, UserHelper.getAccessToken())
    }

    fun changeCar(carId: Int): Call<BaseResult> {
        return apiService.changeCar(carId, UserHelper.getAccessToken())
    }

    fun changeFloatingScreen(bubbleId: Int): Call<BaseResult> {
        return apiService.changeFloatingScreen(bubbleId, UserHelper.getAccessToken())
    }

    fun changeFrame(frameId: Int): Call<BaseResult> {
        return apiService.changeFrame(frameId, UserHelper.getAccessToken())
    }

    /**
     * Builds a two-level JSON body. The inner "data" object carries the content plus user and
     * device fields. The outer object adds the access key from KeyConfig and a type chosen by
     * contentType. It then posts the body to a URL that also depends on contentType. Only "img"
     * and "txt" get content fields. Any other contentType sends neither text nor images and uses
     * type SOCIAL.
     */
    fun checkFromShuMei(contentType: String, content: String, receiveTokenId: String?) : Call<ShuMeiRetResult> {
        val json = JSONObject()
        val shuMeiType: String
        val shuMeiUrl: String
        // Images go in an "imgs" array holding one object. For example, an img call yields
        // data.imgs = [{img: content, tokenId: "<userId>", btId: "<millis>"}] with channel MESSAGE
        // and type DEFAULT.
        if(contentType == "img") {
            shuMeiType = "DEFAULT"
            shuMeiUrl = UrlConfig.getShuMeiUrlImg()
            val jsonArray = JSONArray()
            val jsonObjectInner = JSONObject()
            jsonObjectInner.put("img",content)
            jsonObjectInner.put("tokenId",UserHelper.getUserId().toString())
            // btId is the current time in milliseconds as a string. Two images sent within the
            // same millisecond would get the same btId.
            jsonObjectInner.put("btId",System.currentTimeMillis().toString())
            jsonArray.put(jsonObjectInner)
            json.put("channel", "MESSAGE")
            json.put("imgs",jsonArray)

        } else if (contentType == "txt") {
            shuMeiType = "SOCIAL"
            shuMeiUrl = UrlConfig.getShuMeiUrlText()
            json.put("text", content)
            json.put("tokenId", UserHelper.getUserId().toString())
            json.put("channel", "MESSAGE")
            json.put("nickname", UserHelper.getUserInfo()?.nickname)
        } else {
            shuMeiType = "SOCIAL"
            shuMeiUrl = ""
        }
        // These fields are added for every contentType. ip is only present when CacheManager
        // already holds a device info result, so it is absent until that has been fetched, e.g.
        // via getRequestDeviceInfo.
        json.put("role", UserHelper.getShuMeiRole())
        CacheManager.getDeviceInfoResult()?.let {
            json.put("ip",it.ip)
        }
        // The device id comes from the SmAntiFraud SDK, so that SDK has to be set up before this
        // method runs.
        json.put("deviceId",SmAntiFraud.getDeviceId())
        // receiveTokenId is optional and is omitted entirely when null, rather than sent empty.
        receiveTokenId?.let {
            json.put("receiveTokenId",it)
        }
        // The envelope keeps data, accessKey and type at the top level. The inner json object is
        // nested as data, not copied field by field.
        val finalJson = JSONObject()
        finalJson.put("data", json)
        finalJson.put("accessKey", KeyConfig.SECRET_KEY)
        finalJson.put("type", shuMeiType)
        // The body is raw JSON with a UTF-8 charset, built with the older okhttp3
        // RequestBody.create(MediaType, String) overload.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), finalJson.toString())
        // only the data part is logged, the access key stays out of the log
        LogUtils.i("xxxx",json.toString())
       // Both image and text checks go through the same service method. The target URL is passed
       // per call instead of coming from the Retrofit base URL.
       return apiService.checkTextFromShuMei(shuMeiUrl, body)

    }

    fun clearUserCpUnRead(cpId: String?): Call<BaseResult> {
        return apiService.clearUserCpUnRead(cpId.orEmpty(),UserHelper.getAccessToken())
    }

    fun deleteCpPaper(): Call<BaseResult> {
        return apiService.deleteCpPaper(UserHelper.getAccessToken())
    }

    fun deleteDynamicInfo(dynamicInfoId: String) : Call<BaseResult> {
        return apiService.deleteDynamicInfo(dynamicInfoId,UserHelper.getAccessToken())
    }

    fun deleteFollow(userid: Int): Call<BaseResult> {
        return apiService.deleteFollow(userid, UserHelper.getAccessToken())
    }


    fun dissUser(roomid: String): Call<BaseResult> {
        return apiService.dissUser(roomid,UserHelper.getAccessToken())
    }

    /**
     * 领取红娘卡奖励
     */
    fun doCard(taskId: String): Call<BaseResult> {
        return apiService.doCard(taskId, UserHelper.getAccessToken())
    }

    /**
     * 实名认证
     */
    fun doCertify(certify_id: String): Call<BaseResult> {
        return apiService.doCertify(certify_id, UserHelper.getAccessToken())
    }

    fun exchange(coin: Long): Call<BaseResult> {
        return apiService.exchange(coin, UserHelper.getAccessToken())
    }

    fun geFavRoomData(): Call<FavRoomListResult> {
        return apiService.geFavRoomData(UserHelper.getAccessToken())
    }

    /**
     * Sends no access token. The same holds for getAllFrames, getHudongRooms, getYuleRooms and
     * getLoveWallData.
     */
    fun geHotRoomData(): Call<HotRoomListResult> {
        return apiService.geHotRoomData()
    }

    fun geVipCardRoomData(fromTab: String?): Call<VipCardRoomListResult> {
        return apiService.geVipCardRoomData(fromTab.orEmpty())
    }

    fun getAllFrames(): Call<FrameListResult> {
        return apiService.getAllFrames()
    }

    /**
     * Calls the service's getUserCp without a status argument. The getUserCp wrapper further down
     * adds status. Null page and per_page are forwarded as null.
     */
    fun getAllUserCp(page: Int?, per_page: Int?): Call<CpUserListResult> {
        return apiService.getUserCp(UserHelper.getAccessToken(), page, per_page)
    }

    /**
     * 获取红娘卡的详情
     */
    fun getCPCardDetail(taskId: String) : Call<CPCardDetailResult> {
        return apiService.getCPCardDetail(taskId, UserHelper.getAccessToken())
    }

    /**
     * 获取发布红娘帖子以及收到红娘帖是否弹窗
     */
    fun getCPDlgSwitch(): Call<SwitchResult> {
        return apiService.getCPDlgSwitch(UserHelper.getAccessToken())
    }

    /**
     * 获取CP 的报告
     */
    fun getCPReport(task_id: String): Call<CPReportResult> {
        return apiService.getCPReport(task_id, UserHelper.getAccessToken())
    }

    /**
     * 获取某个红娘任务的详情
     */
    fun getCPTaskDetail(userId: String): Call<CPTaskDetailResult> {
        return apiService.getCPTaskDetail(userId, UserHelper.getAccessToken())
    }

    /**
     * 获取除去首页之外的标签/综合相关的房间
     */
    fun getCategoryRoomList(p: Int, pp: Int, filter: String?, general: Boolean?, homeCode: String?,menuId: String): Call<RecommRoomForYouListResult> {
        // When filter is non-null, the caller's pp is sent with that filter. When filter is null,
        // the page size is forced to 0 and the null filter is forwarded. For example, p=1, pp=20,
        // filter="x" sends (1, 20, "x"), while filter=null sends (1, 0, null). Both cases use
        // style DEFAULT_STYLE.
        return filter?.let { apiService.getCategoryRoomList(p,pp,it, "DEFAULT_STYLE",menuId,homeCode) } ?:
        apiService.getCategoryRoomList(p,0,filter, "DEFAULT_STYLE",menuId,homeCode)
    }

    fun getCpRequestList(page: Int?, per_page: Int?): Call<CpRequestListResult> {
        return apiService.getCpRequestList(UserHelper.getAccessToken(), page, per_page)
    }

    fun getCpUnReadList(): Call<CpRequestListResult> {
        return apiService.getCpUnReadList(UserHelper.getAccessToken())
    }


    fun getDimensionalGemDetail(page: Int, per_page: Int): Call<ConsumeDetailListResult> {
        // One service endpoint serves three ledgers, selected by the first argument. This method
        // asks for GEM, getFenbeiDetail for BALANCE and getIncomeDetail for INCOME.
        return apiService.getFenbeiDetail("GEM", UserHelper.getAccessToken(), page, per_page)
    }

    fun getDynamicInteractUnReadInfo(): Call<DynamicInteractUnreadInfoListResult> {
        return apiService.getDynamicInteractUnReadInfo(UserHelper.getAccessToken())
    }

    /**
     * 评价接口
     */
    fun getEvaluate(): Call<GetEvaluateResult> {
        return apiService.getEvaluate(UserHelper.getAccessToken())
    }

    fun getFenbeiDetail(page: Int, per_page: Int): Call<ConsumeDetailListResult> {
        return apiService.getFenbeiDetail("BALANCE", UserHelper.getAccessToken(), page, per_page)
    }

    fun getFinance(): Call<FinanceInfoResult> {
        return apiService.getFinance(UserHelper.getAccessToken())
    }

    fun getFollowedStatus(userid: String): Call<FollowStatusResult> {
        return apiService.getFollowStatus(userid, UserHelper.getAccessToken())
    }

    fun getHudongRooms(): Call<HudongRoomResult> {
        return apiService.getHudongRooms()
    }

    fun getIncomeDetail(page: Int, per_page: Int): Call<ConsumeDetailListResult> {
        return apiService.getFenbeiDetail("INCOME", UserHelper.getAccessToken(), page, per_page)
    }

    /**
     * 获取邀请进入房间的信息
     */
    fun getInviteEnterRoomInfo(userId: String?) : Call<EnterRoomInfo> {
        @Suppress("UNCHECKED_CAST")
        return apiService.getInviteEnterRoomInfo(userId) as Call<EnterRoomInfo>
    }

    /**
     * 获取除去首页之外的标签/综合相关的房间
     */
    fun getLianMaiJiaoYouRoomList(p: Int, pp: Int, filter: Boolean, homeCode: String?,menuId: String): Call<RecommRoomForYouListResult> {
        // Same service method as getCategoryRoomList, but with a Boolean filter, the caller's pp
        // always kept, and style LIAN_MAI_JIAO_YOU_STYLE.
        return apiService.getCategoryRoomList(p,pp,filter, "LIAN_MAI_JIAO_YOU_STYLE",menuId,homeCode)
    }

    /**
     * The token is supplied by the caller rather than read from UserHelper. The same is true of
     * getLoveMatchUsers, getMenuList, getRecomSameCityList and getSameCityList.
     */
    fun getLoveMatchUser(token: String): Call<LoveUserData> {
        return apiService.getLoveMatchUser(token)
    }

    fun getLoveMatchUsers(token: String): Call<LoveMatchData> {
        return apiService.getLoveMatchUsers(token)
    }

    fun getLoveWallData(): Call<LoveWallListResult> {
        return apiService.getLoveWallData()
    }

    fun getMenuList(groupName: String,token: String): Call<HomeTabData> {
        return apiService.getMenuList(groupName,token)
    }

    fun getMyCpInfo(): Call<UserInfoResult> {
        return apiService.getMyCpInfo(UserHelper.getAccessToken())
    }

    fun getMyFans(page: Int, perPage: Int): Call<MyFollowedListResult> {
        return apiService.getMyFans(page, perPage, UserHelper.getAccessToken())
    }

    fun getMyFollowed(page: Int, perPage: Int): Call<MyFollowedListResult> {
        return apiService.getMyFollowed(page, perPage, UserHelper.getAccessToken())
    }

    fun getMyLivePersonList(page: Int, perPage: Int): Call<MeetingSayHiPersonListResult> {
        return apiService.getMyLikePersonList(page, perPage, UserHelper.getAccessToken())
    }

    fun getNewRoomRecommModuleRooms(functionId: Int, roomType: Int, homeCode: String?): Call<RecommModuleMoreRoomsResult> {
        // A null homeCode is sent as an empty string. functionId and roomType are forwarded
        // unchanged.
        return apiService.getNewRoomRecommModuleRooms(functionId, roomType, homeCode.orEmpty())
    }

    fun getNoviceGift(first: Boolean, nodeCode: String?): Call<BaseResult> {
        // nodeCode is forwarded even when null, and no access token is sent.
        return apiService.getNoviceGift(first, nodeCode)
    }

    fun getOfficialRecommRoomData(menuCode: String?): Call<OfficailRecommRoomListResult> {
        return apiService.getOfficialRecommRoomData(menuCode.orEmpty())
    }

    fun getOfficialRecommRoomTop(menuCode: String?): Call<RecommRoomTopListResult> {
        return apiService.getOfficialRecommRoomTop2(menuCode.orEmpty())
    }

    fun getOnlineFriends(): Call<MyFollowedListResult> {
        return apiService.geOnlineFriends(UserHelper.getAccessToken())
    }

    fun getRank(type: String, cycle: String): Call<RankListResult> {
        return apiService.getRank(type,cycle)
    }

    fun getRecomSameCityList(token: String): Call<SameCityListResult> {
        return apiService.getRecomSameCityList(token)
    }

    fun getRecommDataRoomForYou(page: Int, pageSize: Int, default: String?, menuCode: String?): Call<RecommRoomForYouListResult> {
        // Four-argument overload: both default and menuCode fall back to empty strings when null.
        // The three-argument overload at the end of the object calls a different service
        // signature.
        return apiService.getRecommDataRoomForYou(page,pageSize, default.orEmpty(),menuCode.orEmpty())

    }

    fun getRecommModuleMoreRoomData(id: String,menuCode: String?): Call<RecommModuleMoreRoomsResult> {
        return apiService.getRecommModuleRooms(id,menuCode.orEmpty())
    }

    fun getRecvSayHiUserList(page: Int, perPage: Int): Call<MeetingSayHiPersonListResult> {
        return apiService.getRecvSayHiUserList(page, perPage, UserHelper.getAccessToken())
    }

    /**
     * 回复告白
     */
    fun getReplySummon(callId: String?,answerId: String?): Call<BaseResult> {
        return apiService.getReplySummon(callId.orEmpty(),answerId.orEmpty())
    }

    fun getRequestDeviceInfo(): Call<DeviceInfoResult> {
        return apiService.requestDeviceInfo(UserHelper.getAccessToken())
    }

    /**
     * 查询告白回复列表
     */
    fun getResponsesSummon(callId: String?,status: String?): Call<SummonResponseResult>{
        return apiService.getResponsesSummon(callId.orEmpty(),status.orEmpty())
    }

    fun getRoomRealTimeRank(roomType: String): Call<RankListResult> {
        return apiService.getRoomRealTimeRank(roomType, UserHelper.getAccessToken())
    }

    fun getSameCityList(province: String, dimen: String, page: Int, ids: RequestBody, token: String): Call<SameCityListResult> {
        // ids must already be a RequestBody built by the caller. This method adds no content type
        // or encoding.
        return apiService.getSameCityList(province,dimen,page,ids,token)
    }

    /**
     * 获取当前库存商品列表
     */
    fun getSlotAwards(): Call<SlotAwardResult> {
        return apiService.getSlotAwards(UserHelper.getAccessToken())
    }

    fun getSlotHeartbeat(): Call<SlotStatusResult> {
        // Returns the same result type as getSlotStatus but calls a separate heartbeat endpoint.
        return apiService.getSlotHeartbeat(UserHelper.getAccessToken())
    }

    fun getSlotRet(): Call<DrawLotteryResult> {
        @Suppress("UNCHECKED_CAST")
        return apiService.getSlotRet(UserHelper.getAccessToken()) as Call<DrawLotteryResult>
    }

    /**
     * 正在召唤列表
     */
    fun getSummoningList(): Call<SummoningListResult> {
        return apiService.getSummoningList(UserHelper.getAccessToken())
    }

    /**
     * 获取 某个召唤 的回复列表
     */
    fun getUserCallResponsesInfoList(userId: String?): Call<SummonMsgListResult> {
        return apiService.getUserCallResponsesInfoList(userId)
    }

    fun getUserCp(page: Int?, per_page: Int?, status: Int?): Call<CpUserListResult> {
        // Like getAllUserCp, but also forwards a status filter. All three arguments may be null
        // and are passed through unchanged.
        return apiService.getUserCp(UserHelper.getAccessToken(), page, per_page, status)
    }

    fun getWithDrawList(page: Int, per_page: Int): Call<WithdrawListResult> {
        return apiService.getWithDrawList(UserHelper.getAccessToken(), page, per_page)
    }

    fun getYuleRooms(): Call<HudongRoomResult> {
        return apiService.getYuleRooms()
    }

    fun guideIntoRoom(welcomeUserId: String): Call<BaseResult> {
        return apiService.guideIntoRoom(welcomeUserId, UserHelper.getAccessToken())
    }

    fun loadAllToolList(): Call<Map<String, List<MyToolItem>>> {
        // The result is a map from a string key to item lists. loadMyToolList returns the same
        // shape for the user's own items.
        return apiService.loadAllToolList(UserHelper.getAccessToken())
    }

    /**
     * @param page 页面标识
     */
    fun loadMyToolList(page: String? = null): Call<Map<String, List<MyToolItem>>> {
        // With the default null page, an empty page identifier is sent.
        return apiService.loadMyToolList(page.orEmpty(), UserHelper.getAccessToken())
    }

    fun loadToolBanner(): Call<ToolBannerList> {
        return apiService.loadToolBanner(UserHelper.getAccessToken())
    }

    /**
     * 打招呼 回复TA
     */
    fun meetingReplySayHi(userid: Int): Call<BaseResult> {
        return apiService.meetingReplySayHi(userid, UserHelper.getAccessToken())
    }

    fun meetingSayHi(to_id: Int, message: String): Call<CDDataResult> {
        // Unlike most calls here, the response type is CDDataResult rather than BaseResult.
        return apiService.meetingSayHi(to_id, message, UserHelper.getAccessToken())
    }

    fun meetingSayHiUnReadTotal(): Call<MeetingSayHiUnReadListResult> {
        return apiService.meetingSayHiUnReadTotal(UserHelper.getAccessToken())
    }
    fun nofySwtich(type: String, enabled: Boolean): Call<BaseResult> {
        return apiService.nofySwtich(type,enabled, UserHelper.getAccessToken())
    }


    /**
     * 设置收徒相关开关
     */
    fun nofySwtichApprentice(type: String, enabled: Boolean): Call<BaseResult> {
        return apiService.nofySwtichApprentice(type,enabled, UserHelper.getAccessToken())
    }
    /**
     * 自我开播建cp
     */
    fun oneDayCpBuild(item_id_001: String?,version: String?): Call<BaseResult> {
        return apiService.oneDayCpBuild(item_id_001.orEmpty(),version.orEmpty())
    }

    fun personalDressBuyType(type: String, mallId: Int): Call<BaseResult> {
        return apiService.personalDressBuyType(type, mallId, UserHelper.getAccessToken())
    }

    fun personalDressLastModify(): Call<GiftLastModifyTimeResult> {
        return apiService.personalDressLastModify(UserHelper.getAccessToken())
    }

    fun privateChatState(mId: Int, tId: Int, xLive: String?): Call<Any> {
        // xLive is forwarded as given, possibly null. The service result is cast to Call<Any>, so
        // callers receive an untyped body.
        @Suppress("UNCHECKED_CAST")
        return apiService.privateChatState(mId,tId,xLive) as Call<Any>
    }

    fun publishCpLittlePaper(message_content: String?): Call<BaseResult> {
        return apiService.publishLittlePaper(UserHelper.getAccessToken(),message_content.orEmpty())
    }

    fun requestActivation(roomId: String?, userId1: String?, userId2: String?, firstName: String?, lastName: String?)   : Call<BaseResult> {
        // Sends no access token. All five nullable arguments are converted with orEmpty.
        return apiService.requestActivation(roomId.orEmpty(),userId1.orEmpty(),userId2.orEmpty(),firstName.orEmpty(),lastName.orEmpty())
    }

    fun requestCPUserIDS(): Call<CpIDSResult> {
        return apiService.requestCPUserIDS(UserHelper.getAccessToken())
    }

    fun requestCp(cpId: String?): Call<BaseResult> {
        return apiService.requestCp(cpId.orEmpty(), UserHelper.getAccessToken())
    }

    fun requestIMExtraUserInfoByIDS(ids: String): Call<Map<String, UserIMExtraInfo>> {
        // ids is a single string passed as given. The response is a map keyed by string to
        // UserIMExtraInfo.
        return apiService.requestIMExtraUserInfoByIDS(UserHelper.getAccessToken(),ids)
    }

    /**
     * 获取喜结连理未读列表
     */
    fun requestMatchOkUnreadList() : Call<CpOkUnReadListResult>{
        return apiService.requestOkUnreadList(UserHelper.getAccessToken())
    }

    fun requestUserCount(): Call<UserCountResult> {
        return apiService.requestUserCount(UserHelper.getAccessToken())
    }

    /**
     * 重播告白
     */
    fun resetSummon(callId: String?): Call<UserCallInfoBean> {
        return apiService.resetSummon(callId)
    }

    fun sendChat(userId: String): Call<BaseResult> {
        return apiService.sendChat(userId,UserHelper.getAccessToken())
    }

    fun setCPDlgSwitch(dlgSwitch:Boolean): Call<BaseResult> {
        return apiService.setCPDlgSwitch(dlgSwitch,UserHelper.getAccessToken())
    }

    /**
     * 设置是否展示关系
     */
    fun showRelationshipSwitch(relationshipSwitch:Boolean): Call<BaseResult> {
        return apiService.showRelationshipSwitch(relationshipSwitch,UserHelper.getAccessToken())
    }

    /**
     * 提交评价
     */
    fun submitEvaluate(call_id: String, isReal: Boolean,score: Int): Call<BaseResult> {
        return apiService.submitEvaluate(UserHelper.getAccessToken(),call_id,isReal,score)
    }

    fun userCpRequestIgonre(requestId: String?): Call<BaseResult> {
        return apiService.userCpRequestIgonre(requestId.orEmpty(),UserHelper.getAccessToken())
    }

    fun userCpRequestIgonreAll(): Call<BaseResult> {
        return apiService.userCpRequestIgonreAll(UserHelper.getAccessToken())
    }

    fun withdraw(fenbei: Long, way: String, account: String, account_name: String): Call<BaseResult> {
        // The amount is a Long like in exchange. The way, account and account name strings are
        // forwarded without changes.
        return apiService.withdraw(fenbei, way, account, account_name, UserHelper.getAccessToken())
    }

    fun getRecommDataRoomForYou(page: Int, pageSize: Int, code: String?): Call<RecommRoomForYouListResult> {
        // Three-argument overload: only code is normalised with orEmpty. It maps to a service
        // method taking one code string instead of the default/menuCode pair.
        return apiService.getRecommDataRoomForYou(page,pageSize,code.orEmpty())

    }

}
