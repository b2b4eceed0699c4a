/*
 * Builds Retrofit calls for family features: applying and inviting, membership lists, tasks and
 * awards, sign-in and weekly ranks. Every method forwards its arguments to one FamilyApi method
 * and adds the current access token from UserHelper as the last argument. The FamilyApi service is
 * created once, on first use, from the shared RetrofitClient, and every method reuses it. No
 * request is sent here: callers receive an unexecuted Call and must execute or enqueue it. A
 * Retrofit Call runs only once, so a retry needs clone() or a fresh call to the method.
 */
package com.renranex.roar.network.repository

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyApplyItemBean
import com.renranex.roar.entity.FamilyInfoEntity
import com.renranex.roar.entity.FamilyInviteDetailResult
import com.renranex.roar.entity.FamilyInviteFriendItem
import com.renranex.roar.entity.FamilyMemberEntity
import com.renranex.roar.entity.FamilyPlayItem
import com.renranex.roar.entity.FamilyRankBean
import com.renranex.roar.entity.FamilyRecordBean
import com.renranex.roar.entity.FamilyTaskResult
import com.renranex.roar.network.RetrofitClient
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.UserHelper
import retrofit2.Call
import unnamed.FamilyApi

object FamilyRepository {

    /** The repository itself, for callers that ask for an instance. */
    @JvmField
    val instance: FamilyRepository = this

    @JvmStatic
    fun getInstance(): FamilyRepository = this

    /**
     * Created on the first method call rather than when the object loads. Kotlin's lazy is
     * synchronized by default, so concurrent first calls still share one service.
     */
    private val apiFamilyService by lazy { RetrofitClient.instance.getInstance().create(FamilyApi::class.java) }

    /**
     * The token is read when the Call is built, so a later token change does not affect a Call
     * already returned.
     */
    fun agreeApplyJoin(apply_log_id:String): Call<BaseResult> {
        return apiFamilyService.agreeApplyJoin(apply_log_id,UserHelper.getAccessToken())
    }

    fun agreeInviteJoin(applyLogId:String): Call<BaseResult> {
        return apiFamilyService.agreeInviteJoin(applyLogId,UserHelper.getAccessToken())
    }

    fun applyJoin(familyId:Int): Call<BaseResult> {
        return apiFamilyService.applyJoin(familyId,UserHelper.getAccessToken())
    }

    /**
     * page and pageSize are forwarded as given. Nothing here checks their range, so zero or
     * negative values reach the API.
     */
    fun applyList(familyId: Int, page:Int, pageSize:Int): Call<BaseListResult<FamilyApplyItemBean>> {
        return apiFamilyService.applyList(familyId,page,pageSize,UserHelper.getAccessToken())
    }

    fun drawDailyTaskAward(taskId:Int): Call<BaseResult> {
        return apiFamilyService.drawDailyTaskAward(taskId,UserHelper.getAccessToken())
    }

    fun drawWeekTaskAward(taskId:Int): Call<BaseResult> {
        return apiFamilyService.drawWeekTaskAward(taskId,UserHelper.getAccessToken())
    }

    fun familyInfo(familyId:Int): Call<FamilyInfoEntity> {
        return apiFamilyService.familyInfo(familyId,UserHelper.getAccessToken())
    }

    /**
     * Takes the same arguments and returns the same type as familyInfo, but it goes to a separate
     * FamilyApi method, getFamilyInfo.
     */
    fun getFamilyInfo(familyId:Int): Call<FamilyInfoEntity> {
        return apiFamilyService.getFamilyInfo(familyId,UserHelper.getAccessToken())
    }

    fun getFamilyTask(familyId:Int): Call<FamilyTaskResult> {
        return apiFamilyService.getFamilyTask(familyId,UserHelper.getAccessToken())
    }

    fun invite(familyId:Int,userId:Int): Call<BaseResult> {
        return apiFamilyService.invite(familyId, userId,UserHelper.getAccessToken())
    }

    fun inviteDetail(inviteLogId:String): Call<FamilyInviteDetailResult> {
        return apiFamilyService.inviteDetail(inviteLogId,UserHelper.getAccessToken())
    }

    /**
     * Takes no family id, so only the paging values and the token are sent.
     */
    fun inviteList(page:Int,pageSize: Int): Call<BaseListResult<FamilyInviteFriendItem>> {
        return apiFamilyService.inviteList(page,pageSize,UserHelper.getAccessToken())
    }

    fun joinList(familyId:Int,page:Int,pageSize: Int): Call<BaseListResult<FamilyRecordBean>> {
        return apiFamilyService.joinList(familyId,page,pageSize,UserHelper.getAccessToken())
    }

    fun kickOut(familyId: Int,userId:Int): Call<BaseResult> {
        return apiFamilyService.kickOut(familyId, userId, UserHelper.getAccessToken())
    }

    fun memberList(familyId: Int, page: Int , pageSize: Int): Call<BaseListResult<FamilyMemberEntity>> {
        return apiFamilyService.memberList(familyId,page,pageSize, UserHelper.getAccessToken())
    }

    fun playList(familyId: Int): Call<BaseListResult<FamilyPlayItem>> {
        return apiFamilyService.playList(familyId, UserHelper.getAccessToken())
    }

    fun quitFamily(familyId: Int): Call<BaseResult> {
        return apiFamilyService.quitFamily(familyId, UserHelper.getAccessToken())
    }

    fun quitList(familyId: Int, page:Int, pageSize: Int): Call<BaseListResult<FamilyRecordBean>> {
        return apiFamilyService.quitList(familyId,page, pageSize, UserHelper.getAccessToken())
    }

    fun rejectApplyJoin(apply_log_id:String): Call<BaseResult> {
        return apiFamilyService.rejectApplyJoin(apply_log_id,UserHelper.getAccessToken())
    }

    fun signIn(familyId:Int): Call<BaseResult> {
        return apiFamilyService.signIn(familyId,UserHelper.getAccessToken())
    }

    fun weekActiveRank(page:Int,pageSize: Int): Call<BaseListResult<FamilyInfoEntity>> {
        return apiFamilyService.weekActiveRank(page,pageSize,UserHelper.getAccessToken())
    }

    /**
     * Unpaged, so only the token is sent.
     */
    fun weekActiveTopList(): Call<BaseListResult<FamilyInfoEntity>> {
        return apiFamilyService.weekActiveTopList(UserHelper.getAccessToken())
    }

    /**
     * rankType is forwarded as is, with no check on its value.
     */
    fun weekPrestigeRank(rankType:Int,page:Int,pageSize: Int): Call<BaseListResult<FamilyRankBean>> {
        return apiFamilyService.weekPrestigeRank(rankType,page,pageSize,UserHelper.getAccessToken())
    }

    /**
     * Overloads the two-argument weekActiveRank. Adding rankType selects the FamilyApi overload
     * that returns FamilyRankBean items instead of FamilyInfoEntity.
     */
    fun weekActiveRank(rankType:Int,page:Int,pageSize: Int): Call<BaseListResult<FamilyRankBean>> {
        return apiFamilyService.weekActiveRank(rankType,page,pageSize,UserHelper.getAccessToken())
    }

}
