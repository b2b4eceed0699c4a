/*
 * Retrofit service declarations for the family (home group) feature: member and ranking lists,
 * family info, sign-in, invitations, join applications, tasks and their awards, kicking, leaving,
 * and join and exit records. Each method only builds a Call, and the request goes out when the
 * caller executes or enqueues it. Relative paths resolve against the base URL of the Retrofit
 * instance that creates the service. Every method sends the token as the access_token query
 * parameter, and the paged list endpoints take page and size query parameters and wrap results in
 * BaseListResult.
 */
package unnamed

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
import com.renranex.roar.result.BaseResult

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Path values replace the braces, so kickOut with family 12 and user 34 requests
 * v1/home-group/kick/12/34. weekActiveRank is overloaded: with a family id it uses the per-family
 * path and returns FamilyRankBean entries, and without one it uses week-active-rank and returns
 * FamilyInfoEntity items. familyInfo and getFamilyInfo both return FamilyInfoEntity but call
 * base-info and detail-info respectively. Invite and application ids are Strings, while family,
 * user and task ids are Ints. The two award calls differ only in the daily or weekly path.
 */
interface FamilyApi {


    //家族成员列表
    @GET("v1/home-group/member-list/{home_group_id}")
    fun memberList(@Path("home_group_id") homeGroupId: Int, @Query("page") page: Int, @Query("size") size: Int, @Query("access_token") accessToken: String): Call<BaseListResult<FamilyMemberEntity>>

    //获取家族信息
    @GET("v1/home-group/base-info/{home_group_id}")
    fun familyInfo(@Path("home_group_id") homeGroupId: Int, @Query("access_token") accessToken: String): Call<FamilyInfoEntity>

    //家族签到
    @POST("v1/home-group/sign-in/{home_group_id}")
    fun signIn(@Path("home_group_id") homeGroupId: Int, @Query("access_token") accessToken: String): Call<BaseResult>

    // 邀请人加入
    @POST("v1/home-group/invite-join/{home_group_id}")
    fun invite(@Path("home_group_id") homeGroupId: Int, @Query("user_id") userId: Int, @Query("access_token") accessToken: String): Call<BaseResult>

    // 获取邀请详情
    @GET("v1/home-group/invite-info/{invite_log_id}")
    fun inviteDetail(@Path("invite_log_id") inviteId: String, @Query("access_token") accessToken: String): Call<FamilyInviteDetailResult>

    // 同意提交申请
    @POST("v1/home-group/allow-apply-join/{apply_log_id}")
    fun agreeApplyJoin(@Path("apply_log_id") applyId: String, @Query("access_token") accessToken: String): Call<BaseResult>

    // 同意被邀请加入
    @POST("v1/home-group/allow-invite-join/{apply_log_id}")
    fun agreeInviteJoin(@Path("apply_log_id") applyId: String, @Query("access_token") accessToken: String): Call<BaseResult>

    // 拒绝提交申请
    @POST("v1/home-group/reject-apply-join/{apply_log_id}")
    fun rejectApplyJoin(@Path("apply_log_id") applyId: String, @Query("access_token") accessToken: String): Call<BaseResult>

    // 提交家族加入申请
    @POST("v1/home-group/apply-join/{home_group_id}")
    fun applyJoin(@Path("home_group_id") familyId: Int, @Query("access_token") accessToken: String): Call<BaseResult>

    // 查询家族任务
    @GET("v1/home-group/task-info/{home_group_id}")
    fun getFamilyTask(@Path("home_group_id") familyId: Int, @Query("access_token") accessToken: String): Call<FamilyTaskResult>

    // 领取家族每日任务礼物
    @POST("v1/home-group/get-daily-task-award/{task_id}")
    fun drawDailyTaskAward(@Path("task_id") taskId: Int, @Query("access_token") accessToken: String): Call<BaseResult>

    // 领取家族每周任务礼物
    @POST("v1/home-group/get-week-task-award/{task_id}")
    fun drawWeekTaskAward(@Path("task_id") taskId: Int, @Query("access_token") accessToken: String): Call<BaseResult>

    // 查询家族信息
    @GET("v1/home-group/detail-info/{home_group_id}")
    fun getFamilyInfo(@Path("home_group_id") familyId: Int, @Query("access_token") accessToken: String): Call<FamilyInfoEntity>

    /*  家族内每周活跃榜
 */
    @GET("v1/home-group/week-active-rank/{home_group_id}")
    fun weekActiveRank(@Path("home_group_id") familyId: Int, @Query("page") page: Int, @Query("size") size: Int, @Query("access_token") accessToken: String): Call<BaseListResult<FamilyRankBean>>

    /*  每周活跃家族榜
 */
    @GET("v1/home-group/week-active-rank")
    fun weekActiveRank(@Query("page") page: Int, @Query("size") size: Int, @Query("access_token") accessToken: String): Call<BaseListResult<FamilyInfoEntity>>

    /* 家族每周声望榜
    */
    @GET("v1/home-group/week-prestige-rank/{home_group_id}")
    fun weekPrestigeRank(@Path("home_group_id") familyId: Int, @Query("page") page: Int, @Query("size") size: Int, @Query("access_token") accessToken: String): Call<BaseListResult<FamilyRankBean>>

    /*  踢出家族
   */
    @POST("v1/home-group/kick/{home_group_id}/{user_id}")
    fun kickOut(@Path("home_group_id") familyId: Int, @Path("user_id") uid: Int, @Query("access_token") accessToken: String): Call<BaseResult>

    /*  退出家族
       */
    @POST("v1/home-group/exit/{home_group_id}")
    fun quitFamily(@Path("home_group_id") familyId: Int, @Query("access_token") accessToken: String): Call<BaseResult>

    /*  申请列表
      */
    @GET("v1/home-group/apply-list/{home_group_id}")
    fun applyList(@Path("home_group_id") familyId: Int, @Query("page") page: Int, @Query("size") size: Int, @Query("access_token") accessToken: String): Call<BaseListResult<FamilyApplyItemBean>>

    /*  邀请列表
 */
    @GET("v1/home-group/invite-list")
    fun inviteList(@Query("page") page: Int, @Query("size") size: Int, @Query("access_token") accessToken: String): Call<BaseListResult<FamilyInviteFriendItem>>

    /*  加入记录
*/
    @GET("v1/home-group/join-list/{home_group_id}")
    fun joinList(@Path("home_group_id") familyId: Int, @Query("page") page: Int, @Query("size") size: Int, @Query("access_token") accessToken: String): Call<BaseListResult<FamilyRecordBean>>

    /*  退出记录
*/
    @GET("v1/home-group/exit-list/{home_group_id}")
    fun quitList(@Path("home_group_id") familyId: Int, @Query("page") page: Int, @Query("size") size: Int, @Query("access_token") accessToken: String): Call<BaseListResult<FamilyRecordBean>>

    /**
     * 每周活跃top榜
     */
    @GET("v1/home-group/week-active-top-list")
    fun weekActiveTopList(@Query("access_token") accessToken: String): Call<BaseListResult<FamilyInfoEntity>>

    /**
     *家族动态
     */
    @GET("v1/home-group/play-list/{home_group_id}")
    fun playList(@Path("home_group_id") familyId: Int, @Query("access_token") accessToken: String): Call<BaseListResult<FamilyPlayItem>>


}
