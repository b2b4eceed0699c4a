package com.renranex.roar.network.repository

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
import com.renranex.roar.network.RetrofitClient
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.ExChangeConfigResult
import com.renranex.roar.result.NoviceGiftPackageDetailResult
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import com.renranex.roar.result.RechargeConfigResult
import com.renranex.roar.result.UserCenterResult
import com.renranex.roar.utils.UserHelper
import okhttp3.RequestBody
import retrofit2.Call
import unnamed.UserService

/**
 * 用户相关请求
 */
object UserServiceRepository {

    /** The repository itself, for callers that ask for an instance. */
    @JvmField
    val instance: UserServiceRepository = this

    @JvmStatic
    fun getInstance(): UserServiceRepository = this
    /**
     * Created on first use. Kotlin's default lazy is synchronized, so all callers share one
     * UserService instance.
     */
    private val apiUserService by lazy { RetrofitClient.getInstance().create(UserService::class.java) }

    /**
     * accessToken is read from UserHelper when the Call is built, so these calls carry whatever
     * token is current at that moment.
     */
    fun getNoviceGiftPack(): Call<NoviceRechargeGiftPackageResult> {
        return apiUserService.getNoviceGiftPack(UserHelper.accessToken)
    }

    /** The novice gift pack request, for callers that read it as a property. */
    val noviceGiftPack: Call<NoviceRechargeGiftPackageResult>
        @JvmName("noviceGiftPackCall") get() = getNoviceGiftPack()

    /** The recharge config request, for callers that read it as a property. */
    val rechargeConfig: Call<RechargeConfigResult>
        @JvmName("rechargeConfigCall") get() = getRechargeConfig()

    fun getNoviceGiftPackDetail(packageId: String?): Call<NoviceGiftPackageDetailResult> {
        return apiUserService.getNoviceGiftPackDetail(packageId, UserHelper.accessToken)
    }

    fun getDailyTaskShareTaskDone(): Call<BaseResult> {
        return apiUserService.getDailyTaskShareTaskDone(UserHelper.accessToken)
    }

    /**
     * 获取豆/金币转换配置
     */
    fun getExchangeConfig(): Call<ExChangeConfigResult> {
        return apiUserService.getExchangeConfig(UserHelper.accessToken)
    }

    /**
     * 获取充值配置
     */
    fun getRechargeConfig(): Call<RechargeConfigResult> {
        // The platform is fixed to "Android", so this client always asks for the recharge config
        // for that value.
        return apiUserService.getRechargeConfig("Android", UserHelper.accessToken)
    }

    /**
     * The token comes from the caller rather than UserHelper, so it can differ from the logged-in
     * token. The escort, new-user, common-word and red-packet detail calls that take a token
     * behave the same way.
     */
    fun getRedPacket(token: String?, uuid: String?): Call<GetRedPacketResult> {
        return apiUserService.getRedPacket(token, uuid)
    }

    /**
     * No access token is sent. The shareRoom, poster, home-group and red-packet list calls follow
     * the same pattern.
     */
    fun getUserCenter(userId: Int?, fromWho: String?): Call<UserCenterResult> {
        return apiUserService.getUserCenter(userId, fromWho)
    }

    fun getEscortAccost(accountId: Int, isHomeFittingsOnly: Boolean): Call<ChatUpResult> {
        // The service takes the account id as a string, so 1024 is sent as "1024".
        return apiUserService.getEscortAccost(accountId.toString(), UserHelper.accessToken, isHomeFittingsOnly)
    }

    fun getEscortList(province: String, dimen: String, sourceCode: Int, ids: RequestBody, token: String): Call<EscortListResult> {
        return apiUserService.getEscortList(province, dimen, sourceCode, ids, token)
    }

    fun getEscortStatement(token: String): Call<EscortStatementResult> {
        return apiUserService.getEscortStatement(token)
    }

    fun getNewUserList(pageNum: Int, pageSize: Int, token: String): Call<EscortListResult> {
        return apiUserService.getNewUserList(pageNum, pageSize, token)
    }

    fun addEscortStatement(body: RequestBody, token: String): Call<BaseResult> {
        return apiUserService.addEscortStatement(body, token)
    }

    fun getCommonWords(token: String): Call<EscortStatementResult> {
        return apiUserService.getCommonWords(token)
    }

    fun shareRoom(channel:Int?,userId:Int?,from:String?):Call<BaseResult>{
        return apiUserService.shareRoom(channel,userId,from)
    }
    fun getPromoterSharePoster(channel:String?,from:String?):Call<PromoterSharePosterResult>{
        return apiUserService.getPromoterSharePoster(channel,from)
    }

    fun getManagerHomeGroupId(groupId:Int?,offset:Int?,limit:Int?,from:String?):Call<FamilyGroupManagerList>{
        return apiUserService.getManagerHomeGroupId(groupId,offset,limit,from)
    }


    /**
     * limit is a String while offset is an Int. Both are forwarded unchanged, null included, here
     * and in the other red-packet log calls.
     */
    fun  getRedPacketGetDetail(token:String?,cash:Int?,offset:Int?,limit:String?):Call<RedPacketGetDetailResult>{
        return apiUserService.getRedPacketGetDetail(token,cash,offset,limit)
    }

    fun  getReleaseRedPacketList(cash:Int?,offset:Int?,limit:String?):Call<RedPacketSndLogsResult>{
        return apiUserService.getReleaseRedPacketList(cash,offset,limit)
    }

    fun deleteEscortStatement(id: String, token: String): Call<BaseResult> {
        return apiUserService.deleteEscortStatement(id, token)
    }

    fun addCommonWord(body: RequestBody, token: String): Call<BaseResult> {
        return apiUserService.addCommonWord(body, token)
    }
    fun redPacketList(flag:Int?,from:String?):Call<RedPacketList>{
        return apiUserService.redPacketList(flag, from)
    }
    fun redPacketRelease(body:RequestBody,from:String?):Call<BaseResult>{
        return apiUserService.redPacketRelease(body, from)
    }
    fun redPacketInfo(from:String?):Call<RedPacketInfoResult>{
        return apiUserService.redPacketInfo(from)
    }

    fun deleteCommonWord(id: String, token: String): Call<BaseResult> {
        return apiUserService.deleteCommonWord(id, token)
    }
    fun addHomeGroupManager(
        groupId: Int?,
        userId: Int?,
        from:String?,
    ): Call<BaseResult> {
        return apiUserService.addHomeGroupManager(groupId, userId, from)
    }
    fun removeHomeGroupManager(
        groupId: Int?,
        userId: Int?,
        from:String?,
    ): Call<BaseResult> {
        return apiUserService.removeHomeGroupManager(groupId, userId, from)
    }
    fun getRedPacketList(
        cash: Int?,
        offset: Int?,
        limit: String?,
    ): Call<RedPacketGetLogsResult> {
        return apiUserService.getRedPacketList(cash, offset, limit)
    }

}
