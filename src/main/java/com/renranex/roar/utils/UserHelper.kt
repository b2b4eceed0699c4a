/*
 * Keeps the signed-in user's session in one Kotlin object: token and profile are read from and
 * written to CacheManager, and "logged in" means both are present. Login runs through
 * saveTokenAndUserInfo, which stores the token and then fetches the profile. After that,
 * handlerLogined or handlerRegistered call onLoginSuccess, which opens the socket and the RongIM
 * connection and reports analytics. Logout undoes this by clearing the caches, disconnecting and,
 * if asked, closing activities. Room restrictions arrive through updateUserPrivage, which turns
 * relative seconds into absolute end times that isShutUp, isFuckOff and isKickOff later compare
 * with the clock. The other members start pages and chats, register RongIM message types, pick
 * drawables and labels, and mark chat messages through their extra JSON.
 */
package com.renranex.roar.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.xiaoneng.uiapi.Ntalker

import com.google.gson.JsonArray
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.download.DownloadManager
import com.renranex.roar.entity.ApiErrorInfo
import com.renranex.roar.entity.Location
import com.renranex.roar.entity.RoomInfo
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.FlintRepository
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.result.FansListResult
import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.result.FollowRoomListResult
import com.renranex.roar.result.LoginInfo
import com.renranex.roar.result.LoginResult
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.storage.cache.ObjectCacheID
import com.renranex.roar.ui.activity.MyIntimacyActivity
import com.renranex.roar.ui.activity.MyQZoneActivity
import com.renranex.roar.ui.activity.NewWalletActivity
import com.renranex.roar.ui.activity.RegisterNewActivity
import com.renranex.roar.ui.activity.family.FamilyCenterActivity
import com.renranex.roar.ui.activity.family.FamilySquareActivity
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.dialog.PromptDialog
import com.renranex.roar.ui.rongyun.message.ApprenticeReminderProvider
import com.renranex.roar.ui.rongyun.message.CpDailyClockProvider
import com.renranex.roar.ui.rongyun.message.CpInviteClockProvider
import com.renranex.roar.ui.rongyun.message.CpReportMessageProvider
import com.renranex.roar.ui.rongyun.message.CpRequestMessageProvider
import com.renranex.roar.ui.rongyun.message.CpRequestOkMessageProvider
import com.renranex.roar.ui.rongyun.message.DynamicMsgProvider
import com.renranex.roar.ui.rongyun.message.EscortAccostGiftProvider
import com.renranex.roar.ui.rongyun.message.EscortAuthenticationProvider
import com.renranex.roar.ui.rongyun.message.EscortCallStatusProvider
import com.renranex.roar.ui.rongyun.message.EscortNoMoneyProvider
import com.renranex.roar.ui.rongyun.message.EscortNoticeProvider
import com.renranex.roar.ui.rongyun.message.GreenReminderProvider
import com.renranex.roar.ui.rongyun.message.InterAddFollowMsg
import com.renranex.roar.ui.rongyun.message.InterAddFollowProvider
import com.renranex.roar.ui.rongyun.message.RCCpDailyClockMsg
import com.renranex.roar.ui.rongyun.message.RCCpInviteClockMsg
import com.renranex.roar.ui.rongyun.message.RCCpReportMsg
import com.renranex.roar.ui.rongyun.message.RCCpRequestMsg
import com.renranex.roar.ui.rongyun.message.RCCpRequestOkMsg
import com.renranex.roar.ui.rongyun.message.RCCustomEscortNoticeMsg
import com.renranex.roar.ui.rongyun.message.RCCustomSystemNoticeMsg
import com.renranex.roar.ui.rongyun.message.RCGiftNotifyMsgProvider
import com.renranex.roar.ui.rongyun.message.RCInviteAddFamilyGroupMsg
import com.renranex.roar.ui.rongyun.message.RCInviteAddFamilyGroupMsgProvider
import com.renranex.roar.ui.rongyun.message.RCInviteIntoRoomMsg
import com.renranex.roar.ui.rongyun.message.RCInviteIntoRoomMsgProvider
import com.renranex.roar.ui.rongyun.message.RCRPacketApprenticeReminderMsg
import com.renranex.roar.ui.rongyun.message.RCRPacketDynamicMsg
import com.renranex.roar.ui.rongyun.message.RCRPacketEscortAuthenticationMsg
import com.renranex.roar.ui.rongyun.message.RCRPacketEscortCallStatusMsg
import com.renranex.roar.ui.rongyun.message.RCRPacketExpiresMsg
import com.renranex.roar.ui.rongyun.message.RCRPacketGenerateOkMsg
import com.renranex.roar.ui.rongyun.message.RCRPacketGreenReminderMsg
import com.renranex.roar.ui.rongyun.message.RCRPacketReceiveOkMsg
import com.renranex.roar.ui.rongyun.message.RCShareRoomMsg
import com.renranex.roar.ui.rongyun.message.RCSystemMsg
import com.renranex.roar.ui.rongyun.message.RCSystemNoticeMsg
import com.renranex.roar.ui.rongyun.message.RedPacketExpiresProvider
import com.renranex.roar.ui.rongyun.message.RedPacketGenerateOkProvider
import com.renranex.roar.ui.rongyun.message.RedPacketReceiveOkProvider
import com.renranex.roar.ui.rongyun.message.ShareRoomMessageProvider
import com.renranex.roar.ui.rongyun.message.SystemMessageProvider
import com.renranex.roar.ui.rongyun.message.SystemNoticeMessageProvider
import com.renranex.roar.ui.rongyun.message.SystemNoticeProvider
import com.renranex.roar.ui.rongyun.message.UnLockFriendnessMsg
import com.renranex.roar.ui.rongyun.message.UnlockFriendnessMessageProvider
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

import io.rong.imkit.RongIM
import io.rong.imkit.manager.IUnReadMessageObserver
import io.rong.imkit.message.RCGiftNotifyMsg
import io.rong.imkit.message.RCRPacketEscortAccostGiftMsg
import io.rong.imkit.message.RCRPacketEscortNoMoneyMsg
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.ImageMessage
import io.rong.message.RichContentMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.ActivityTracker
import unnamed.ParamFunction
import unnamed.SocketManager
import unnamed.SpHelper

/**
 * A single process-wide instance, so every var below is shared state: any screen that calls
 * updateUserPrivage, setLogin or setLocation changes what every other caller reads next.
 */
object UserHelper {
    val REFRESH_INTERVAL = 5_000

    /**
     * The generated setter would get the JVM name setLogin, which clashes with the explicit
     * setLogin(Boolean) further down, so it is renamed; Java callers use setLogin either way.
     */
    @set:JvmName("isLoginAssign")
    var isLogin = false
    /**
     * Set only by updateUserPrivage; kickTime is an absolute end time in epoch milliseconds, or -1
     * for a ban with no end, and is read by isKickOff.
     */
    var kickOff = false
    var kickTime = 0L
    /**
     * Id of a saved login entry waiting to be removed; 0 means none. processAccessTokenExpired
     * consumes it and resets it to 0, so the removal runs once per id set through setDEL_USER_ID.
     */
    private var delUserId: Long = 0
    /**
     * Same scheme as kickOff/kickTime: the flag says a ban applies, and the time is the
     * epoch-millisecond end or -1 for an endless ban; isFuckOff reads both.
     */
    var fuckOff = false
    var fuckOffTime: Long = 0
    /**
     * Same scheme again for muting, read by isShutUp and isShutUpAndHorn.
     */
    var shutUp = false
    var shutTime: Long = 0
    /**
     * Renamed setter for the same reason as isLogin: the default setRemarkNames name is taken by
     * the explicit function just below.
     */
    @set:JvmName("remarkNamesAssign")
    var remarkNames: Map<String, String>? = null
    /**
     * Keys are user ids written as decimal strings, which is how getRemarkName looks them up.
     */
    fun setRemarkNames(value: Map<String, String>?) {
        remarkNames = value
    }
    /**
     * Inclusive bounds shared by checkUserName and checkPassword: lengths 6 through 14 pass, and 5
     * or 15 fail.
     */
    private var minLength = 6
    private var maxLength = 14
    /**
     * Holds one of the RegisterNewActivity login-type constants; mainDianLogin, mainDianRegister
     * and recordLoginType read it, so setLoginType must run before the login handlers for the
     * analytics label to be set.
     */
    @set:JvmName("loginTypeAssign")
    var loginType: String = ""
    /**
     * The getter is renamed because getRongConnFlag, declared next, already takes the default JVM
     * name; the flag turns true in connectRongIM's success callback and false in logoutRongIM.
     */
    @get:JvmName("rongConnFlagValue")
    var rongConnFlag = false
    fun getRongConnFlag(): Boolean = rongConnFlag

    val ENTER_CONVERSATION_SOURCE = "enter_conversation_source"

    /**
     * Last RoomInfo passed to updateUserPrivage; logout does not reset it.
     */
    var inRoomState: RoomInfo? = null

    /**
     * Kept in memory only, set through setLocation and reset to null by logout.
     */
    private var location: Location? = null


    /**
     * Does nothing for a null activity or for a null, zero or negative id; for example userId 0
     * silently returns without starting MyQZoneActivity.
     */
    fun enterUserPage(activity: Activity?, userId: Int?, source: String) {
        if (userId == null || userId <= 0 || activity == null) {
            return
        }
        val intent = Intent(activity, MyQZoneActivity::class.java)
        intent.putExtra("user_id", userId)
        intent.putExtra("source", source)
        activity.startActivity(intent)
    }

    /**
     * Same page and extras as the Activity overload, reached from any Context; a call whose first
     * argument is typed as Activity resolves to the more specific overload above.
     */
    fun enterUserPage(
        context: Context?,
        userId: Int?,
        source: String,
        finishLive: Boolean = false
    ) {
        if (userId == null || userId <= 0 || context == null) {
            return
        }
        val intent = Intent(context, MyQZoneActivity::class.java)
        intent.putExtra("user_id", userId)
        intent.putExtra("source", source)
        context.startActivity(intent)
    }

    /**
     * Opens the same MyQZoneActivity with the same two extras and guards; only the default for
     * source (empty) differs from enterUserPage.
     */
    fun enterUserPageFromLive(
        activity: Activity?,
        userId: Int?,
        source: String = ""
    ) {
        if (userId == null || userId <= 0 || activity == null) {
            return
        }
        val intent = Intent(activity, MyQZoneActivity::class.java)
        intent.putExtra("user_id", userId)
        intent.putExtra("source", source)
        activity.startActivity(intent)
    }

    /**
     * Exact string comparison with a fixed id, so a padded or numeric-looking variant such as
     * "010001" returns false.
     */
    fun isEscort(id: String): Boolean {
        return "10001" == id
    }

    /**
     * Exact string match against a fixed id, like isEscort.
     */
    fun isApprenticeAssistant(id: String): Boolean {
        return "10002" == id
    }

    /**
     * Returns true only when a cached Flint config exists and its imOfficialIds contains the id;
     * with no cached config or no id list the answer is false.
     */
    fun isOfficialUser(id: String): Boolean {
        val flintPublicResult = CacheManager.getFlintConfigResult()
        flintPublicResult?.imOfficialIds?.let {
            return it.contains(id)
        }
        return false
    }

    /**
     * 刷新用户信息
     */
    fun requestUserInfo(callback: UserInfoCallback? = null) {
        // Nothing is sent, and the callback is never called, when no access token is cached.
        // Failures reach the callback only when it is a UserInfoCallbackImpl, because
        // UserInfoCallback itself has no failure method; other callbacks hear only success.
        getAccessToken()?.let {
            LoginRepository.getUserInfo(getAccessToken())
                .enqueue(object : Callback<UserInfoResult> {
                    override fun onFailure(call: Call<UserInfoResult>?, t: Throwable?) {
                        (callback as? UserInfoCallbackImpl)?.onFailure(ApiErrorInfo().apply { message = t?.message })
                    }

                    override fun onResponse(call: Call<UserInfoResult>?, response: Response<UserInfoResult>) {
                        val body = response.body()
                        // Success means both a parsed body and server code 0; an HTTP 200 whose
                        // body carries a non-zero code is treated as failure, with httpCode, that
                        // code, and the server message (or the HTTP reason phrase when there is no
                        // body) passed on.
                        if (body != null && body.code == 0) {
                            CacheManager.addUserInfo(body)
                            callback?.onGetUserSuccess()
                        } else {
                            (callback as? UserInfoCallbackImpl)?.onFailure(ApiErrorInfo().apply {
                                httpCode = response.code()
                                code = body?.code ?: 0
                                message = body?.serverMsg ?: response.message()
                            })
                        }
                    }
                })
        }
    }

    /**
     * 刷新用户信息
     */
    fun requestUserInfoFromId(id: String?, callback: UserInfoCallback?) {
        // Unlike requestUserInfo, the fetched profile is not stored anywhere: the callback is told
        // only that code 0 came back, and any failure or non-zero code is dropped silently.
        getAccessToken()?.let {
            LoginRepository.getUserInfoFromId(id, getAccessToken())
                .enqueue(object : Callback<UserInfoResult> {
                    override fun onFailure(call: Call<UserInfoResult>?, t: Throwable?) {
                    }

                    override fun onResponse(call: Call<UserInfoResult>?, response: Response<UserInfoResult>) {
                        response.body()?.let {
                            if (it.code == 0) {
                                callback?.onGetUserSuccess()
                            }
                        }
                    }
                })
        }
    }

    /**
     * 刷新AccessToken
     */
    fun requestRefreshToken() {
        // With a refresh token, a successful refresh (code 0) goes through saveTokenAndUserInfo,
        // which stores the new token and refetches the profile; failures leave the old token in
        // place. With no refresh token the user is logged out and sent to the login page.
        getRefreshTtoken()?.let {
            LoginRepository
                .refesshTokenLogin(getRefreshTtoken()!!)
                .enqueue(object : Callback<AccessTokenResult> {
                    override fun onFailure(
                        call: Call<AccessTokenResult>?,
                        throwable: Throwable?
                    ) {
                    }

                    override fun onResponse(
                        call: Call<AccessTokenResult>?,
                        response: Response<AccessTokenResult>
                    ) {
                        if (response.body()?.code == 0) {
                            saveTokenAndUserInfo(response, null)
                        }
                    }
                })
        } ?: run {
            val top = ActivityTracker.instance().topActivity
            // The check keeps a second RegisterNewActivity from being stacked on top of one
            // already showing.
            if (top !is RegisterNewActivity) {
                logout(true)
                val intent = Intent()
                intent.setClass(RoarBaseApplication.getApplication(), RegisterNewActivity::class.java)
                intent.putExtra(RegisterNewActivity.INTENT_FROM_LAUNCH, false)
                // The activity is started from the application context, not an Activity, so
                // Android requires FLAG_ACTIVITY_NEW_TASK here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                RoarBaseApplication.getApplication().startActivity(intent)
            }
        }
    }


    fun processAccessTokenExpired(userId: Int) {
        try {
            // Runs only when a pending delete id was stored: that entry is removed from the saved
            // login list, observers of the login-user list are told, and the id is reset to 0 so a
            // second call does nothing.
            if (getDEL_USER_ID() > 0) {
                removeLoginInfo(getDEL_USER_ID())
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_REFLESH_LOGIN_USER_LIST)
                setDEL_USER_ID(0)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    /**
     * Persists the already-logged-in flag with a synchronous commit before starting the session
     * and sending analytics; handlerRegistered skips this flag.
     */
    fun handlerLogined() {
        SpHelper
            .edit()
            .putBoolean("user_allready_logined", true)
            .commit()

        onLoginSuccess()
        mainDianLogin()
    }

    fun mainDianLogin() {
        var loginTypeAction = ""
        // Any loginType not matched here, including the empty default, leaves the label empty,
        // which suppresses the GrowingIO event below but not the Umeng one.
        when (loginType) {
            RegisterNewActivity.MOBILE_LOGIN_TYPE -> {
                loginTypeAction = "验证码登录"
            }
            RegisterNewActivity.ONE_LOGIN_TYPE -> {
                loginTypeAction = "一键登录"
            }
            RegisterNewActivity.QQ_LOGIN_TYPE -> {
                loginTypeAction = "QQ"
            }
            RegisterNewActivity.WEIXIN_LOGIN_TYPE -> {
                loginTypeAction = "微信"
            }
        }

        if (!TextUtils.isEmpty(loginTypeAction)) {
            val propertiesJson = JSONObject()
            propertiesJson.put("LoginMode", loginTypeAction)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_Login_OK(), propertiesJson)
        }

        // The Umeng event always carries the user id; it is -1 when no profile is cached.
        val map = HashMap<String, String>()
        map.put("userid", UserHelper.getUserId().toString() + "")
        MobclickAgent.onEvent(
            RoarBaseApplication.getApplication(),
            LaihouConstants.instance.LAIHOU_LOGIN,
            map
        )
    }


    /**
     * Same session start as handlerLogined but sends registration analytics and does not write the
     * user_allready_logined preference.
     */
    fun handlerRegistered() {
        onLoginSuccess()
        mainDianRegister()
    }

    /**
     * Mirrors mainDianLogin with the RegisterMode property and registration events; a new login
     * type has to be added to both when blocks.
     */
    fun mainDianRegister() {
        var loginTypeAction = ""
        when (loginType) {
            RegisterNewActivity.MOBILE_LOGIN_TYPE -> {
                loginTypeAction = "验证码登录"
            }
            RegisterNewActivity.ONE_LOGIN_TYPE -> {
                loginTypeAction = "一键登录"
            }
            RegisterNewActivity.QQ_LOGIN_TYPE -> {
                loginTypeAction = "QQ"
            }
            RegisterNewActivity.WEIXIN_LOGIN_TYPE -> {
                loginTypeAction = "微信"
            }
        }

        if (!TextUtils.isEmpty(loginTypeAction)) {
            val propertiesJson = JSONObject()
            propertiesJson.put("RegisterMode", loginTypeAction)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_Register_OK(), propertiesJson)
        }

        val map = HashMap<String, String>()
        map.put("userid", UserHelper.getUserId().toString() + "")
        MobclickAgent.onEvent(
            RoarBaseApplication.getApplication(),
            LaihouConstants.instance.LAIHOU_REGISTER,
            map
        )
    }

    /**
     * Needs the profile to be cached already: the crash-report id and the RongIM token both come
     * from getUserInfo. With no profile the crash-report id becomes the string "null".
     */
    fun onLoginSuccess() {
        LinkNavigator.releaseParam()
        CrashReport.setUserId(getUserInfo()?.id.toString())
        SocketManager.getInstance().connectGSWSocket()
        connectRongIM()

        recordLoginType()
        reportGrowingIOUserInfo()
    }

    /**
     * Has no failure method; requestUserInfo reports failures only to implementations that are
     * UserInfoCallbackImpl.
     */
    interface UserInfoCallback {
        /**
         * 刷新成功
         */
        fun onGetUserSuccess()
    }

    /** Same callback as [UserInfoCallback]. */
    interface UserSuccessListener : UserInfoCallback

    /**
     * Used by requestUserInfo(ICallBack), which calls exactly one of these per request: the stored
     * profile on code 0, otherwise a message.
     */
    interface ICallBack {
        fun onUserInfoSaveFinish(userInfo: UserInfoResult?)
        fun onUserInfoRequestFailed(msg: String?)
    }

    /**
     * Receives only a LoginResult built from the cached balance, not the whole profile.
     */
    interface OnUserInfoListener {
        fun onSuccess(user: LoginResult)
    }

    /** Page and session entry points reached as UserHelper.ChatPageRouter.x(...). */
    object ChatPageRouter {
        val accessToken get() = UserHelper.getAccessToken()
        fun enterUserPage(activity: Activity?, userId: Int?, source: String) =
            UserHelper.enterUserPage(activity, userId, source)
        fun enterChat(activity: Activity, userName: String, title: String?) =
            UserHelper.enterChat(activity, userName, title)
        fun getRelationType(relationShip: String?, isOneDayCP: Boolean, tvRelation: RoundTextView?): String? =
            UserHelper.getRelationType(relationShip, isOneDayCP, tvRelation)
        fun logout(finishActivity: Boolean) = UserHelper.logout(finishActivity)
        fun handlerLogined() = UserHelper.handlerLogined()
        fun handlerRegistered() = UserHelper.handlerRegistered()
        fun saveTokenAndUserInfo(response: Response<AccessTokenResult>, callback: UserInfoCallback?) =
            UserHelper.saveTokenAndUserInfo(response, callback)
    }

    /**
     * Each getter is renamed because its default JVM name (getAccessToken, getUserId, getUserInfo)
     * is already taken by the functions of those names declared below.
     */
    val accessToken @JvmName("accessTokenValue") get() = getAccessToken()
    val userId: Int @JvmName("userIdValue") get() = getUserId()
    val userInfo: UserInfoResult? @JvmName("userInfoValue") get() = getUserInfo()
    /**
     * Recomputed on every read from the cache, so it can differ from isLogin, which changes only
     * through setLogin.
     */
    val isLogined: Boolean get() = isAlreadyLogin()

    /**
     * Sets only the flag; isAlreadyLogin and checkLogin ignore it and look at the cache.
     */
    fun setLogin(login: Boolean) {
        isLogin = login
    }

    fun setLoginType(type: String) {
        loginType = type
    }

    /** The card info of the signed-in user is the cached user info. */
    fun getUserCardInfoResult(): UserInfoResult? = getUserInfo()

    /** Replaces the cached user info with a newer copy; null leaves the cache as it is. */
    fun updateUserInfo(info: UserInfoResult?) {
        // A null argument is ignored, so this can't be used to clear the profile; clearCaches does
        // that.
        if (info != null) {
            CacheManager.addUserInfo(info)
        }
    }

    /**
     * Merges a partial user-info JSON (the fields just sent to the server) into the cached user
     * info and stores the result.
     */
    fun saveUserInfo(json: String?) {
        if (json.isNullOrEmpty()) return
        try {
            // Both sides become Gson trees; when nothing is cached, an empty UserInfoResult is the
            // base, so the merge still produces a stored profile.
            val gson = com.google.gson.Gson()
            val cached = com.google.gson.JsonParser.parseString(gson.toJson(getUserInfo() ?: UserInfoResult())).asJsonObject
            val changes = com.google.gson.JsonParser.parseString(json).asJsonObject
            // Top-level keys replace whole values, without a deep merge: {"nickname":"a"} changes
            // only nickname, but a nested object in the changes replaces the whole nested object
            // in the cache.
            for ((key, value) in changes.entrySet()) {
                cached.add(key, value)
            }
            // Observers are notified only after the merged profile is stored; input that isn't a
            // JSON object makes asJsonObject throw, which is logged, and then nothing is stored or
            // notified.
            CacheManager.addUserInfo(gson.fromJson(cached, UserInfoResult::class.java))
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_MODIFY_USERINNO_SUCCESS)
        } catch (e: Exception) {
            LogUtils.e("UserHelper", "saveUserInfo: " + e.message)
        }
    }

    /** Fetches the user info; the callback hears of the stored copy or of the failure message. */
    fun requestUserInfo(callback: ICallBack) {
        // Unlike the UserInfoCallback overload, this one sends the request even when no token is
        // cached, so the callback hears back on every call.
        LoginRepository.getUserInfo(getAccessToken()).enqueue(object : Callback<UserInfoResult> {
            override fun onFailure(call: Call<UserInfoResult>?, t: Throwable?) {
                callback.onUserInfoRequestFailed(t?.message)
            }

            override fun onResponse(call: Call<UserInfoResult>?, response: Response<UserInfoResult>) {
                val body = response.body()
                if (body != null && body.code == 0) {
                    CacheManager.addUserInfo(body)
                    callback.onUserInfoSaveFinish(body)
                } else {
                    // The message falls back to the HTTP reason phrase when there is no parsed
                    // body.
                    callback.onUserInfoRequestFailed(body?.serverMsg ?: response.message())
                }
            }
        })
    }

    /** Fetches the user info and reports the balance part of it. */
    fun requestUserInfo(listener: OnUserInfoListener) {
        // Goes through the UserInfoCallback overload, so with no token, or on any failure, the
        // listener hears nothing; a profile without finance data reports a balance of 0.
        requestUserInfo(object : UserInfoCallback {
            override fun onGetUserSuccess() {
                val info = getUserInfo() ?: return
                listener.onSuccess(LoginResult(info.finance?.balance ?: 0L))
            }
        })
    }

    /**
     * 获取用户id
     */
    @JvmStatic
    fun getSimpleUserId(simpleInfo: SimpleUserResult?): Int {
        // Returns 0 for a null argument.
        var id = 0
        try {
            if (simpleInfo != null) {
                id = simpleInfo.id
            }
        } catch (e: Exception) {
        }
        return id
    }

    /**
     * 获取用户id
     */
    @JvmStatic
    fun getUserId(): Int {
        // -1 means no cached profile; enterFamilyOrFamilyPlazaPage compares ids against this
        // value.
        val userInfo = getUserInfo()
        return userInfo?.id ?: -1
    }

    /**
     * 获取用户信息
     */
    @JvmStatic
    fun getUserInfo(): UserInfoResult? {
        return CacheManager.getUserInfo()
    }

    /**
     * 是否是超管
     */
    @JvmStatic
    fun isSuperManager(): Boolean {
        // False when no profile is cached.
        var result = false
        try {
            val userInfo = getUserInfo()

            if (userInfo != null) {
                result = userInfo.isSuperManager
            }
        } catch (e: Exception) {
        }

        return result
    }

    fun checkIsNewUser(days: Int): Boolean {
        // Requires a non-empty registerTime in the format yyyy-MM-dd HH:mm:ss; a missing or empty
        // value means "not new".
        if (getUserInfo()?.registerTime != null && getUserInfo()?.registerTime!!.isNotEmpty()) {
            val stringToTime =
                TimeUtils.stringToLong(getUserInfo()?.registerTime, "yyyy-MM-dd HH:mm:ss")
            val time = System.currentTimeMillis()
            // The 24L makes the window Long arithmetic: days = 30 gives 2,592,000,000 ms, above
            // the Int maximum. With days = 7 the window is 604,800,000 ms, so registering 3 days
            // ago (259,200,000 ms) returns true.
            return (time - stringToTime) <= days * 24L * 60 * 60 * 1000
        }
        return false
    }

    /**
     * 是否已登录
     */
    fun isAlreadyLogin(): Boolean {
        // Both parts must hold: right after saveTokenAndUserInfo stores a token, this stays false
        // until the profile request succeeds.
        return getUserInfo() != null && hasAccessToken()
    }

    /**
     * 是否有accessToken
     */
    fun hasAccessToken(): Boolean {
        // Checks the AccessTokenResult entry, not the separate ACCESS_TOKEN entry; clearCaches
        // deletes both.
        return CacheManager.getAccessTokenResult() != null
    }

    /**
     * 获取accessToken
     */
    // Declared without a type on purpose: the token keeps the platform type of CacheManager's
    // getter, so callers may use it where a String is required and also check it for null.
    fun getAccessToken() = CacheManager.getAccessToken()

    /**
     * 获取refreshTtoken
     */
    fun getRefreshTtoken(): String? {
        // Null when no token result is cached or it has no refresh token; requestRefreshToken uses
        // null to decide to log out.
        val accessTokenResult = CacheManager.getAccessTokenResult()
        return accessTokenResult?.refreshTtoken
    }

    /**
     * accessToken是否有效
     */
    fun accessTokenEffective(): Boolean {
        val accessTokenResult = CacheManager.getAccessTokenResult()

        // The sum is compared with epoch milliseconds, so the answer is right only when updateTime
        // and expiresIn are both in milliseconds; with no cached token result the answer is false.
        return accessTokenResult?.let {
            val expireTime = it.updateTime + it.expiresIn
            System.currentTimeMillis() < expireTime
        } ?: false
    }

    /**
     * 检查是否已登录，未登录时提示
     */
    fun checkLogin(): Boolean {
        // Shows the please-login toast as a side effect on every false result.
        return if (!isAlreadyLogin()) {
            ToastUtils.showToast(R.string.please_login)
            false
        } else {
            true
        }
    }

    /**
     * 判断用户是否关注
     */
    fun isAddFollowUser(userId: Int): Boolean {
        // Linear scan of the cached follows list; when nothing is cached the answer is false, and
        // it is only as current as the last cache write.
        var isFollow = false
        val followsResult = CacheManager.getFollowsList()
        if (followsResult != null) {
            for (userInfo in followsResult.list) {
                if (userInfo.id == userId) {
                    isFollow = true
                    break
                }
            }
        }
        return isFollow
    }

    /**
     * 提示登录过期
     */
    fun handleUserExpired(hint: String) {
        // 当前Activity存在且还没有提示框时提示用户登录过期
        val activiy = ActivityTracker.instance().currentActivity
        // The prompt is skipped when there is no tracked activity, when it is finishing, or while
        // RegisterNewActivity.dlgTips is set.
        if (null != activiy && !activiy.isFinishing && null == RegisterNewActivity.dlgTips) {
            // May be reached from a background thread, so the dialog is built on the UI thread;
            // isFinishing is checked again because the activity can finish before the runnable
            // runs.
            activiy.runOnUiThread {
                if (!activiy.isFinishing()) {
                    showExpiredDilog(activiy, hint)
                }
            }
        }
    }

    /**
     * The dialog can't be dismissed by touching outside; show() is wrapped because showing on an
     * activity whose window is gone throws.
     */
    fun showExpiredDilog(activity: Activity, hint: String) {
        val dlg = PromptDialog(activity, null)
        dlg.setCanceledOnTouchOutside(false)
        dlg.setPromptText(hint)
        dlg.setConfirmButtonText(R.string.ok)
        try {
            dlg.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 退出登录
     */
    fun logout(finishActivity: Boolean) {
        // Caches go first, so anything that checks isAlreadyLogin during the teardown already sees
        // a logged-out state. Room-ban fields, loginType and inRoomState are left as they are.
        clearCaches()
        if (finishActivity) {
            closeAllActivity()
        }
        logoutRongIM()

        // The Ntalker session is closed only when CustomerServiceHelper reports it was
        // initialised, and the flag is reset so it can be set up again at the next login.
        if (CustomerServiceHelper.inited()) {
            Ntalker.getBaseInstance().logout()
            CustomerServiceHelper.resetInitFlag()
        }

        location = null

        SocketManager.getInstance().releaseGSWSocket()
    }

    /**
     * 退出IM
     */
    fun logoutRongIM() {
        // Clears the flag at once; it becomes true again only when a later connectRongIM succeeds.
        RongIM.getInstance().disconnect()
        rongConnFlag = false
    }

    /**
     * 关闭所有页面
     */
    fun closeAllActivity() {
        // The activity that is still current afterwards, if any and not finishing, keeps the
        // screen; its cookies are removed unless its simple class name is EntryActivity or
        // RegisterNewActivity, so renaming those classes changes this.
        ActivityTracker.instance().finishActivities()

        val top = ActivityTracker.instance().currentActivity
        if (top != null && !top.isFinishing) {
            val currentName = top.javaClass.simpleName

            if (!StringUtils2.equal(currentName, "EntryActivity") &&
                !StringUtils2.equal(currentName, "RegisterNewActivity")
            ) {
                CookieHelper.removeCookie(top)
            }
        }
    }

    /**
     * 清理缓存
     */
    fun clearCaches() {
        // Removes six entries: profile, both token entries, and the fans, followed-rooms and
        // follows lists. The saved login-info list and the Flint config are not touched, so saved
        // accounts survive a logout.
        CacheManager.delete(ObjectCacheID.USER_INFO)
        CacheManager.delete(ObjectCacheID.ACCESS_TOKEN_RESULT)
        CacheManager.delete(ObjectCacheID.ACCESS_TOKEN)
        CacheManager.delete(ObjectCacheID.FANS_LIST)
        CacheManager.delete(ObjectCacheID.FOLLOW_ROOM_LIST)
        CacheManager.delete(ObjectCacheID.FOLLOWS_LIST)
    }


    /**
     * 连接IM
     */
    fun connectRongIM() {
        // The token comes from the cached profile, so the profile must be stored before this runs.
        LogUtils.i("xxxxx", "connectRongIM() hasToken = " + (getUserInfo()?.rongCloudData?.token != null))

        RongIM.connect(getUserInfo()?.rongCloudData?.token,
            object : RongIMClient.ConnectCallback() {
                override fun onTokenIncorrect() {
                    LogUtils.i("aaaaa", "----------onTokenIncorrect-------")
                }

                // Only success sets rongConnFlag; onTokenIncorrect and onError only log and leave
                // the flag as it was.
                override fun onSuccess(userId: String?) {
                    rongConnFlag = true
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    LogUtils.i("aaaaa", "----------onError()-------" + errorCode.toString())
                }
            })
    }

    /**
     * 注册IM自定义消息及监听
     */
    fun registerRongIMListener() {
        // Each custom content class is registered first, and its display provider after it; a new
        // custom message needs an entry in both lists to be parsed and shown.
        RongIM.registerMessageType(RCCpRequestMsg::class.java)
        RongIM.registerMessageType(RCCpRequestOkMsg::class.java)
        RongIM.registerMessageType(RCCpReportMsg::class.java)
        RongIM.registerMessageType(RCCpInviteClockMsg::class.java)
        RongIM.registerMessageType(RCCpDailyClockMsg::class.java)
        RongIM.registerMessageType(RCRPacketExpiresMsg::class.java)
        RongIM.registerMessageType(RCRPacketGenerateOkMsg::class.java)
        RongIM.registerMessageType(RCRPacketReceiveOkMsg::class.java)
        RongIM.registerMessageType(RCSystemMsg::class.java)
        RongIM.registerMessageType(InterAddFollowMsg::class.java)
        RongIM.registerMessageType(UnLockFriendnessMsg::class.java)
        RongIM.registerMessageType(RCSystemNoticeMsg::class.java)
        RongIM.registerMessageType(RCInviteIntoRoomMsg::class.java)
        RongIM.registerMessageType(RCCustomSystemNoticeMsg::class.java)
        RongIM.registerMessageType(RCRPacketDynamicMsg::class.java)
        RongIM.registerMessageType(RCRPacketEscortAccostGiftMsg::class.java)
        RongIM.registerMessageType(RCRPacketEscortNoMoneyMsg::class.java)
        RongIM.registerMessageType(RCRPacketGreenReminderMsg::class.java)
        RongIM.registerMessageType(RCRPacketEscortAuthenticationMsg::class.java)
        RongIM.registerMessageType(RCCustomEscortNoticeMsg::class.java)
        RongIM.registerMessageType(RCRPacketEscortCallStatusMsg::class.java)
        RongIM.registerMessageType(RCShareRoomMsg::class.java)
        RongIM.registerMessageType(RCGiftNotifyMsg::class.java)
        RongIM.registerMessageType(RCRPacketApprenticeReminderMsg::class.java)
        RongIM.registerMessageType(RCInviteAddFamilyGroupMsg::class.java)
        RongIM.registerMessageTemplate(CpRequestMessageProvider())
        RongIM.registerMessageTemplate(CpRequestOkMessageProvider())
        RongIM.registerMessageTemplate(CpReportMessageProvider())
        RongIM.registerMessageTemplate(CpInviteClockProvider())
        RongIM.registerMessageTemplate(CpDailyClockProvider())
        RongIM.registerMessageTemplate(RedPacketExpiresProvider())
        RongIM.registerMessageTemplate(RedPacketGenerateOkProvider())
        RongIM.registerMessageTemplate(RedPacketReceiveOkProvider())
        RongIM.registerMessageTemplate(SystemMessageProvider())
        RongIM.registerMessageTemplate(InterAddFollowProvider())
        RongIM.registerMessageTemplate(UnlockFriendnessMessageProvider())
        RongIM.registerMessageTemplate(SystemNoticeMessageProvider())
        RongIM.registerMessageTemplate(RCInviteIntoRoomMsgProvider())
        RongIM.registerMessageTemplate(SystemNoticeProvider())
        RongIM.registerMessageTemplate(DynamicMsgProvider())
        RongIM.registerMessageTemplate(EscortAccostGiftProvider())
        RongIM.registerMessageTemplate(EscortNoMoneyProvider())
        RongIM.registerMessageTemplate(GreenReminderProvider())
        RongIM.registerMessageTemplate(EscortAuthenticationProvider())
        RongIM.registerMessageTemplate(EscortNoticeProvider())
        RongIM.registerMessageTemplate(EscortCallStatusProvider())
        RongIM.registerMessageTemplate(ShareRoomMessageProvider())
        RongIM.registerMessageTemplate(RCGiftNotifyMsgProvider())
        RongIM.registerMessageTemplate(ApprenticeReminderProvider())
        RongIM.registerMessageTemplate(RCInviteAddFamilyGroupMsgProvider())
        RongIM.getInstance().setMessageAttachedUserInfo(true)
        // Every non-null incoming message is passed on to onHandleReceiveMsg, which runs on the
        // main thread; null messages are ignored, and false is returned for all of them.
        RongIM.setOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageListener {
            override fun onReceived(message: Message?, left: Int): Boolean {
                message?.let { onHandleReceiveMsg(it) }
                return false
            }
        })
        // The second argument, true, turns on the SDK's user-info cache.
        RongIM.setUserInfoProvider(UserInfoProviderImpl(), true)
        // The unread-count observer watches PRIVATE conversations only; group and system
        // conversations do not change its count.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(UnreadCountObserver(), Conversation.ConversationType.PRIVATE)
    }

    /**
     * Plain reads of the cached lists; each is null after clearCaches until the list is fetched
     * again.
     */
    fun getFollowsList(): FansListResult? {
        return CacheManager.getFollowsList()
    }

    fun getFansList(): FansListResult? {
        return CacheManager.getFansList()
    }

    fun getFollowRoomList(): FollowRoomListResult? {
        return CacheManager.getFollowRoomList()
    }

    /**
     * 保存accessToken并获取userInfo
     */
    fun saveTokenAndUserInfo(
        response: Response<AccessTokenResult>,
        callback: UserInfoCallback?
    ) {
        (response.body() as AccessTokenResult).update()
        // The token is cached before the user info arrives. Until that reply succeeds,
        // isAlreadyLogin stays false. If the reply fails, the token stays stored without user info
        // and the callback never runs; once it succeeds, the login-success notice is sent.
        CacheManager.addAccessTokenResult(response.body())

        // The profile is requested with the token from this response, not from the cache, so it
        // does not depend on what the cache returns.
        LoginRepository.getUserInfo(response.body()?.accessToken)
            .enqueue(LoginUserInfoCallback(callback))
    }


    /**
     * Keeps the first three characters and everything from index 7: "12345678901" becomes
     * "123****8901". A number shorter than seven characters makes substring throw; that is
     * swallowed and "" is returned, as for a missing number.
     */
    fun getFormatMobile(): String {
        try {
            val mobile = getUserInfo()?.mobile
            if (mobile != null && mobile.isNotEmpty()) {
                return mobile?.substring(0, 3) + "****" + mobile?.substring(7, mobile.length)
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * The threshold is strictly above 10: level 10 gets the low drawable and 11 the high one;
     * is_use_small_icon only chooses the size set.
     */
    fun setUserLevelTextView(image: TextView, level: Int, is_use_small_icon: Boolean) {
        if (is_use_small_icon) {
            if (level > 10) image.setBackgroundResource(R.drawable.level_small_high) else
                image.setBackgroundResource(R.drawable.level_small_low)
        } else {
            if (level > 10) image.setBackgroundResource(R.drawable.level_big_high) else
                image.setBackgroundResource(R.drawable.level_big_low)
        }
    }

    /**
     * Same choice of drawables as setUserLevelTextView, set as the image source instead of the
     * background.
     */
    fun setUserLevleImg(image: ImageView, level: Int, is_use_small_icon: Boolean) {
        if (is_use_small_icon) {
            if (level > 10) image.setImageResource(R.drawable.level_small_high) else
                image.setImageResource(R.drawable.level_small_low)
        } else {
            if (level > 10) image.setImageResource(R.drawable.level_big_high) else
                image.setImageResource(R.drawable.level_big_low)
        }
    }


    /**
     * Same thresholds and drawables as setUserLevelTextView, so room and user levels look alike.
     */
    fun setRoomLevelTextView(image: TextView, level: Int, is_use_small_icon: Boolean) {
        if (is_use_small_icon) {
            if (level > 10) image.setBackgroundResource(R.drawable.level_small_high) else
                image.setBackgroundResource(R.drawable.level_small_low)
        } else {
            if (level > 10) image.setBackgroundResource(R.drawable.level_big_high) else
                image.setBackgroundResource(R.drawable.level_big_low)
        }
    }

    /**
     * 根据性别和等级获取帽子图标
     */
    fun getUsetHat(is_male: Int, level: Int): Int {
        // Only is_male 1 or 2 with levels 1 to 3 get a specific hat; anything else falls through
        // to the male level-1 hat, so (2, 4) also returns the male hat.
        if (is_male == 1) {
            if (level == 1) {
                return R.drawable.jiaoyou_hat_level_male
            } else if (level == 2) {
                return R.drawable.jiaoyou_hat_level2_male
            } else if (level == 3) {
                return R.drawable.jiaoyou_hat_level3_male
            }
        } else if (is_male == 2) {
            if (level == 1) {
                return R.drawable.jiaoyou_hat_level_female
            } else if (level == 2) {
                return R.drawable.jiaoyou_hat_level2_female
            } else if (level == 3) {
                return R.drawable.jiaoyou_hat_level3_female
            }
        }

        return R.drawable.jiaoyou_hat_level_male
    }

    /**
     * 根据标签获取背景
     */
    fun getTagBackground(tag: String?): Int {
        // Exact matches on six tag strings; null or any other tag returns the tag_liaotian
        // drawable.
        when (tag) {
            "交友" -> return R.drawable.tag_jiaoyou
            "唱歌" -> return R.drawable.tag_caiyi
            "娱乐" -> return R.drawable.tag_yule
            "情感" -> return R.drawable.tag_qinggan
            "开黑" -> return R.drawable.tag_kaihei
            "电台" -> return R.drawable.tag_diantai
        }
        return R.drawable.tag_liaotian
    }

    /**
     * 获取备注名
     */
    fun getRemarkName(userId: Int): String {
        // Returns "" when the map is null or has no entry for the id; user 42 is looked up under
        // the key "42".
        var remarkName = ""
        try {
            if (remarkNames != null) {
                for ((key, value) in remarkNames!!) {
                    if (userId.toString() == key) {
                        remarkName = value
                    }
                }
            }
        } catch (exce: Exception) {
        }

        return remarkName
    }


    /**
     * Checks run in a fixed order and only the first failure's toast is shown: empty, contains a
     * space, characters outside A-Z, a-z, 0-9 and _, digits only, then length 6–14. "abc 12" gets
     * the space message, "12345678" the digits-only one, and "ab_1" the length one.
     */
    private fun checkUserName(inputUserName: String?, show: Boolean): Boolean {
        var flag = true
        if (StringUtils2.isEmpty(inputUserName)) {
            if (show) {
                ToastUtils.showToast(R.string.pls_input_user_name)
            }
            flag = false
        } else if (inputUserName!!.contains(" ")) {
            if (show) {
                ToastUtils.showToast(R.string.user_name_contains_space)
            }
            flag = false
        } else {
            val p = "^[A-Za-z0-9_]*$"
            val reg = Regex(p)
            if (!reg.matches(inputUserName)) {
                if (show) {
                    ToastUtils.showToast(R.string.user_name_contains_valid_word)
                }
                flag = false
            } else if (Regex("[0-9]+").matches(inputUserName)) {
                if (show) {
                    ToastUtils.showToast(R.string.user_name_only_number)
                }
                flag = false
            } else if (inputUserName.length < minLength || inputUserName.length > maxLength) {
                if (show) {
                    ToastUtils.showToast(R.string.user_name_length_out_range)
                }
                flag = false
            }
        }
        return flag
    }

    /**
     * Only emptiness and the 6–14 length are checked; any characters are allowed. The empty-input
     * toast is a literal string, not a resource.
     */
    private fun checkPassword(inputPwd: String?, show: Boolean): Boolean {
        var flag = true

        if (StringUtils2.isEmpty(inputPwd)) {
            if (show) {
                ToastUtils.showToast("请输入密码")
            }

            flag = false
        } else {
            if (inputPwd!!.length < minLength || inputPwd.length > maxLength) {
                if (show) {
                    ToastUtils.showToast(R.string.password_length_out_range)
                }
                flag = false
            }
        }

        return flag
    }

    /**
     * 根据房间信息中的用户状态授时更新用本地用户信息
     */
    fun updateUserPrivage(m: RoomInfo?) {
        // A null room info leaves all fields untouched. For shut-up and ban, seconds from the room
        // become an absolute end: shutup_time 60 gives now + 60,000 ms, a set flag with 0 or less
        // gives -1, and a cleared flag stores the current time.
        if (m != null) {
            inRoomState = m
            fuckOff = m.isFuck_off
            shutUp = m.isShutup
            // Reset first, because only some kick_time values below set it again.
            kickOff = false
            if (m.isShutup) {
                if (m.shutup_time > 0) {
                    shutTime = System.currentTimeMillis() + (m.shutup_time * 1000)
                } else {
                    shutTime = -1
                }
            } else {
                shutTime = System.currentTimeMillis()
            }

            if (m.isFuck_off) {
                if (m.fuck_off_time > 0) {
                    fuckOffTime = System.currentTimeMillis() + (m.fuck_off_time * 1000)
                } else {
                    fuckOffTime = -1
                }
            } else {
                fuckOffTime = System.currentTimeMillis()
            }

            // kick_time -1 means an endless ban, -2 lifts it as of now, and a positive value is
            // seconds; 0 or any other negative leaves kickOff false and kickTime at its previous
            // value.
            if (m.kick_time == -1L) {
                kickOff = true
                kickTime = -1
            } else if (m.kick_time == -2L) {
                kickOff = false
                kickTime = System.currentTimeMillis()
            } else if (m.kick_time > 0) {
                kickOff = true
                kickTime = System.currentTimeMillis() + (m.kick_time * 1000)
            }
        }
    }

    /**
     * A timed mute reports false once its end has passed, but shutUp itself is not cleared. Every
     * true result shows a toast; the remaining time is cut to whole seconds, so 90,500 ms left
     * shows 90.
     */
    fun isShutUp(): Boolean {
        if (shutUp) {
            if (shutTime > 0 && System.currentTimeMillis() >= shutTime) {
                return false
            }
            if (shutTime == -1L) {
                ToastUtils.showToast("你已被永久禁止发言")
            } else {
                RoomBanToasts.showShutupToast(((shutTime - System.currentTimeMillis()) / 1000).toInt())
            }
            return true
        } else {
            return false
        }
    }

    /**
     * 是否被禁言
     */
    fun isShutUpAndHorn(): Boolean {
        // Missing room state or horn config gives null here, which makes the check below return
        // false.
        val mSmallHornEnable: Boolean? =
            RoomStateHolder.getMResult()?.hornConfig?.smallHorn?.enable
        val mBigHornEnable: Boolean? = RoomStateHolder.getMResult()?.hornConfig?.bigHorn?.enable

        // The mute blocks only when both horn configs are present and both are disabled; with
        // either horn enabled, or a config missing, this returns false even while muted.
        if (shutUp) {
            if ((mSmallHornEnable != null && mBigHornEnable != null) && !mSmallHornEnable && !mBigHornEnable) {
                if (shutTime > 0 && System.currentTimeMillis() >= shutTime) {
                    return false
                }
                if (shutTime == -1L) {
                    ToastUtils.showToast("你已被永久禁止发言")
                } else {
                    RoomBanToasts.showShutupToast(((shutTime - System.currentTimeMillis())/1000).toInt())
                }
                return true
            }

            return false
        } else {
            return false
        }
    }

    /**
     * Same expiry and toast rules as isShutUp, for the room-entry ban.
     */
    fun isFuckOff(): Boolean {
        if (fuckOff) {
            if (fuckOffTime > 0 && System.currentTimeMillis() >= fuckOffTime) {
                return false
            }

            if (fuckOffTime == -1L) {
                ToastUtils.showToast("你被禁止进入该房间")
            } else {
                RoomBanToasts.showFuckRoomOutToast(((fuckOffTime - System.currentTimeMillis())/1000).toInt())
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Same expiry and toast rules as isShutUp, for the mic ban set through kick_time.
     */
    fun isKickOff(): Boolean {
        if (kickOff) {
            if (kickTime > 0 && System.currentTimeMillis() >= kickTime) {
                return false
            }

            if (kickTime == -1L) {
                ToastUtils.showToast("你被永久禁止上麦")
            } else {
                RoomBanToasts.showKickMicToast(((kickTime - System.currentTimeMillis())/1000).toInt())
            }
            return true
        } else {
            return false
        }
    }

    fun setLocation(lo: Location?) {
        location = lo
    }

    fun getLocation(): Location? {
        return location
    }

    fun loadFlintMainUIConfig() {
        // A successful reply replaces the cached config; failures keep the previous one.
        FlintRepository.getFlintMainUIConfig().enqueue(MainUIConfigCallback())
    }

    /**
     *  查询是否已关注该用户
     */
    fun getIfFollowed(userId: Int, follow: ParamFunction<Boolean, Unit>) {
        // FRIEND or FOLLOW reports true, anything else false; a failed call reports nothing.
        AppApiRepository.getFollowedStatus(userId.toString()).enqueue(FollowStatusCallback(follow))
    }

    /**
     *  处理埋点内容
     */
    fun handleWelcomeID(message: Message) {
        // Only text, image, voice and rich-content messages are inspected; other content types are
        // ignored. A non-empty extra without auto_template_id, or one that isn't valid JSON,
        // throws JSONException, which is printed and skipped.
        if (message.content is TextMessage) {
            val tmp = message.content as TextMessage

            try {
                if (!TextUtils.isEmpty(tmp.extra)) {
                    val jsonData = JSONObject(tmp.extra)
                    val temp_id = jsonData.getString("auto_template_id")

                    LogUtils.i("xxxxx temp_id =","starid = " + message.senderUserId + ", targetid=" + message.targetId)
                    doTrackReceive(temp_id, message.senderUserId)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (message.content is ImageMessage) {
            val tmp = message.content as ImageMessage

            try {
                if (!TextUtils.isEmpty(tmp.extra)) {
                    val jsonData = JSONObject(tmp.extra)
                    val temp_id = jsonData.getString("auto_template_id")

                    LogUtils.i("xxxxx temp_id =","starid = " + message.senderUserId + ", targetid=" + message.targetId)
                    doTrackReceive(temp_id, message.senderUserId)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (message.content is VoiceMessage) {
            val tmp = message.content as VoiceMessage

            try {
                if (!TextUtils.isEmpty(tmp.extra)) {
                    val jsonData = JSONObject(tmp.extra)
                    val temp_id = jsonData.getString("auto_template_id")

                    LogUtils.i("xxxxx temp_id =","starid = " + message.senderUserId + ", targetid=" + message.targetId)
                    doTrackReceive(temp_id, message.senderUserId)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (message.content is RichContentMessage) {
            var tmp = message.content as RichContentMessage

            try {
                if (!TextUtils.isEmpty(tmp.extra)) {
                    val jsonData = JSONObject(tmp.extra)
                    val temp_id = jsonData.getString("auto_template_id")

                    LogUtils.i("xxxxx temp_id =","starid = " + message.senderUserId + ", targetid=" + message.targetId)
                    doTrackReceive(temp_id, message.senderUserId)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 将打招呼ID和starid缓存到本地，用于上报内容的唯一性判断
     */
    private fun doTrackReceive(id: String?, starid: String?): Boolean {
        // Deduplicates by sender: the first non-empty id from a sender sets the preference flag
        // and returns true, and later messages from that sender return false even with a different
        // template id; a null sender shares the single key ending in "null".
        var isOk = false
        if (!TextUtils.isEmpty(id)) {
            if (!SpHelper.getBoolean("WELCOME_TRACK_RECEIVE$starid", false)) {
                LogUtils.i("welcomeTrack", "上报 接收打招呼,id=$id starid = $starid")
                var propertiesJson = JSONObject()

                isOk = true
                try {
                    propertiesJson.put("内容ID", id)
                    SpHelper.edit().putBoolean("WELCOME_TRACK_RECEIVE$starid", true).commit()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        return isOk
    }

    /**
     * HOST when the profile has family info or a level of 10 or more, otherwise USER; note that 10
     * already counts here while the level drawables switch only above 10.
     */
    fun getShuMeiRole(): String {
        val isHostUser = getUserInfo()?.getFamilyInfo() != null
        val isAnchor: Boolean = ((getUserInfo()?.getLevel()?.getLevel() ?: 0) >= 10)
        return if (isHostUser || isAnchor) "HOST" else "USER"
    }

    /**
     * Level 1 gets one border colour and every other value, 0 and negatives included, gets the
     * second.
     */
    fun setAvatarBoarderColor(imageView: RoundImageView, level: Int) {
        if (level == 1) {
            imageView.setBorderColor(ColorStateList.valueOf(RoarBaseApplication.getApplication().getResources().getColor(R.color.color_66D4FF)))
        } else {
            imageView.setBorderColor(ColorStateList.valueOf(RoarBaseApplication.getApplication().getResources().getColor(R.color.color_F692FF)))
        }
    }

    /**
     * Stores the current loginType with a synchronous commit, even when it is still empty.
     */
    private fun recordLoginType() {
        SpHelper
            .edit()
            .putString("user_login_type", loginType)
            .commit()
    }

    /**
     * 删除LoginInfo
     */
    fun removeLoginInfo(delUserId: Long) {
        // Removes only the first entry whose profile id matches and writes the list back only when
        // something was removed; with no saved list nothing happens.
        val userTokens: MutableList<LoginInfo>? = CacheManager.getLoginInfoList()

        userTokens?.let {
            var findItem: LoginInfo? = findLoginInfo(userTokens, delUserId)

            if (findItem != null) {
                userTokens.remove(findItem)
                CacheManager.addLoginInfoList(userTokens)
            }
        }
    }

    /**
     * Compares the stored Int id widened to Long, so a Long id above Int range never matches;
     * returns the first match, or null for a null list or no match.
     */
    fun findLoginInfo(
        userTokens: List<LoginInfo>?,
        userId: Long
    ): LoginInfo? {
        userTokens?.let {
            for (item in it) {
                if (item.userInfoResult.id.toLong() == userId) {
                    return item
                }
            }
        }

        return null
    }

    /**
     * Passes the other user's id and nickname to MyIntimacyActivity through its own extra keys.
     */
    fun enterMyIntimacyPage(activity: Activity?, avatarId: Int, vsNickName: String) {
        val intent = Intent(activity, MyIntimacyActivity::class.java)
        intent.putExtra(MyIntimacyActivity.VS_USER_ID, avatarId)
        intent.putExtra(MyIntimacyActivity.VS_USER_NAME, vsNickName)
        activity?.startActivity(intent)
    }

    /**
     * 上报用户信息
     */
    fun reportGrowingIOUserInfo() {
        // Reads the cached profile again for each variable, so every value below reflects the
        // profile at the time of this call; with no profile the user id sent is -1.
        AbstractGrowingIO.getInstance().setUserId(UserHelper.getUserId().toString())


        // 用户名
        AbstractGrowingIO.getInstance().setPeopleVariable("UserName", getUserInfo()?.nickname)

        // 注册时间
        if (getUserInfo() != null && getUserInfo()?.registerTime != null && getUserInfo()!!.registerTime.length > 11) {
            // Takes the yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss value and drops the dashes,
            // giving yyyyMMdd; values of 11 characters or fewer are not reported.
            val dateStr = getUserInfo()!!.registerTime.substring(0, 10)
            val dateStrFilter = dateStr.replace("-", "")
            AbstractGrowingIO.getInstance().setPeopleVariable("RegisterDate", dateStrFilter)
            LogUtils.i("nnnn", dateStrFilter)
        }

        // App名称
        AbstractGrowingIO.getInstance().setPeopleVariable("AppName", RoarBaseApplication.getApplication().resources.getString(io.rong.imkit.R.string.app_name))

        // 注册渠道
        AbstractGrowingIO.getInstance()
            .setPeopleVariable("RegisterChannel", AppEnvironmentUtils.AppInfoHolder.getChannel())

        // 性别
        AbstractGrowingIO.getInstance()
            .setPeopleVariable("Gender", if (getUserInfo() != null && getUserInfo()?.sex == 1) "男" else "女")

        // 身份
        AbstractGrowingIO.getInstance()
            .setPeopleVariable("Identity", if (getUserInfo()?.getFamilyInfo() != null) "主播" else "用户")

        // OAID
        AbstractGrowingIO.getInstance().setPeopleVariable("OAID", AppEnvironmentUtils.getOAID())

        // IMEI
        AbstractGrowingIO.getInstance().setPeopleVariable("IMEI", AppEnvironmentUtils.deviceInfo.imei())

        // 自己拥有的房间id
        val roomIds = JsonArray()
        // The owned room ids are sent as one JSON array string; with no profile or no rooms it is
        // "[]".
        getUserInfo()?.let {
            it.room_ids?.forEach {
                roomIds.add(it.toString())
            }
        }
        AbstractGrowingIO.getInstance().setPeopleVariable("OwnRoomID", roomIds.toString())

        // 是否充值
        AbstractGrowingIO.getInstance().setPeopleVariable("ChargeOrNot", if (getUserInfo() != null && getUserInfo()!!.isPaid()) "是" else "否" )


        // 用户等级
        var levelStr = 0
        // UserLevel stays 0 when there is no profile or no level object.
        if (getUserInfo() != null && getUserInfo()?.getLevel() != null) {
            levelStr = getUserInfo()?.getLevel()?.level!!
        }
        AbstractGrowingIO.getInstance().setPeopleVariable("UserLevel", levelStr)


        // 是否是家族成员
        AbstractGrowingIO.getInstance().setPeopleVariable("IsFamilyMember", if (getUserInfo()?.getHomeGroupInfo() == null) "否" else "是" )
    }

    /**
     * Precedence is CP, then MIYOU, then the one-day flag; anything else returns null and hides
     * the view. With a null view only the label is returned.
     */
    fun getRelationType(
        relationShip: String?,
        isOneDayCP: Boolean,
        tvRelation: RoundTextView?
    ): String? {
        var relation: String? = "CP"

        when {
            relationShip == "CP" -> {
                relation = "CP"
                tvRelation?.visibility = View.VISIBLE
                tvRelation?.setBackgroundColor(Color.parseColor("#F93D78"))
                tvRelation?.setBackgroundPressColor(Color.parseColor("#F93D78"))
                tvRelation?.text = "CP"
            }
            relationShip == "MIYOU" -> {
                relation = "密友"
                tvRelation?.visibility = View.VISIBLE
                tvRelation?.setBackgroundColor(Color.parseColor("#47A1FF"))
                tvRelation?.setBackgroundPressColor(Color.parseColor("#47A1FF"))
                tvRelation?.text = "密友"
            }
            isOneDayCP -> {
                relation = "一日CP"
                tvRelation?.visibility = View.VISIBLE
                tvRelation?.setBackgroundColor(Color.parseColor("#FF7EA7"))
                tvRelation?.setBackgroundPressColor(Color.parseColor("#FF7EA7"))
                tvRelation?.text = "一日CP"
            }
            else -> {
                relation = null
                tvRelation?.visibility = View.GONE
            }
        }

        return relation
    }


    private fun getFlintData() {
        DownloadManager.instance().execute { }
    }

    /**
     * 打开我的钱包
     */
    fun showMyWalletPage(activity: Activity?, tab: Int? = null) {
        // The tab extra is added only when a tab is given, so the wallet page falls back to its
        // own default.
        if (activity == null || activity == null)
            return
        val tmp = Intent(activity, NewWalletActivity::class.java)
        if (tab != null) {
            tmp.putExtra(NewWalletActivity.tab, tab)
        }
        activity?.startActivity(tmp)
    }

    /**
     * A new main-looper Handler on each call moves the handling onto the UI thread, whatever
     * thread RongIM delivered the message on.
     */
    fun onHandleReceiveMsg(msg: Message) {
        val h = Handler(Looper.getMainLooper())
        h.post(ReceivedMessageHandler(msg))
    }

    /**
     * 打开家族
     */
    fun enterMyFamilyOrFamilyPlazaPage(context: Context?) {
        // The event is tracked even when context is null. Users with a family open the family
        // center with a null family id; everyone else gets the family square.
        AbstractGrowingIO.getInstance().track("G_PersonalCenter_Family")
        val family = getUserInfo()?.getHomeGroupInfo()
        if (family != null) {
            context?.let {
                val intent = FamilyCenterActivity.getIntent(it, null)
                context.startActivity(intent)
            }
        } else {
            context?.startActivity(Intent(context, FamilySquareActivity::class.java))
        }
    }

    /**
     * A family shown for the current user opens the family center with a null id, as
     * enterMyFamilyOrFamilyPlazaPage does; another user's family passes its id; no family leads to
     * the family square.
     */
    fun enterFamilyOrFamilyPlazaPage(
        context: Context?,
        userId: Int,
        family: UserInfoResult.HomeGroupInfo?
    ) {
        if (family != null) {
            if (userId == getUserId()) {
                context?.let {
                    val intent = FamilyCenterActivity.getIntent(it, null)
                    context.startActivity(intent)
                }
            } else {
                context?.let {
                    val intent = FamilyCenterActivity.getIntent(it, family.id)
                    context.startActivity(intent)
                }
            }
        } else {
            context?.startActivity(Intent(context, FamilySquareActivity::class.java))
        }
    }

    fun setDEL_USER_ID(delUserId: Long) {
        this.delUserId = delUserId
    }

    fun getDEL_USER_ID(): Long {
        return delUserId
    }

    fun checkNoMoney(message: Message) {
        // Only the 10 latest messages of the private conversation with this message's target are
        // scanned, so an older message with a matching message_id is never marked.
        RongIM.getInstance().getLatestMessages(
            Conversation.ConversationType.PRIVATE,
            message.getTargetId(),
            10, object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    LogUtils.i("nomoney", "messages,size:" + messages?.size)
                    messages?.forEach {
                        getCustomMessageId(it, message.messageId.toString())
                    }
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                    LogUtils.i("nomoney", "getLatestMessages:onError")
                }
            }
        )

    }

    /**
     * Only text, image and voice extras are read; other types get "", which JSONObject rejects,
     * and a null extra also throws; both are caught and printed. Extras without message_id are
     * left alone.
     */
    fun getCustomMessageId(message: Message, messageId: String) {
        try {
            var jsonString: String?
            if (message.content is TextMessage) {
                val textMessage = message.content as TextMessage
                jsonString = textMessage.extra
            } else if (message.content is ImageMessage) {
                val imageMessage = message.content as ImageMessage
                jsonString = imageMessage.extra
            } else if (message.content is VoiceMessage) {
                val imageMessage = message.content as VoiceMessage
                jsonString = imageMessage.extra
            } else {
                jsonString = ""
            }
            val json = JSONObject(jsonString)
            if (!json.has("message_id")) {
                return
            }

            // A match is written back with the added status: {"message_id":"55"} for messageId
            // "55" becomes {"message_id":"55","message_status":"NO_MONEY_FAILED"}. The refresh is
            // posted to the main thread because the save callback may arrive on another thread.
            if (json.optString("message_id") == messageId) {
                json.put("message_status", "NO_MONEY_FAILED")
                RongIM.getInstance().setMessageExtra(
                    message.messageId,
                    json.toString(),
                    object : RongIMClient.ResultCallback<Boolean>() {
                        override fun onSuccess(aBoolean: Boolean?) {
                            //成功回调需要切换ui放到主线程调用
                            try {
                                val handler = Handler(Looper.getMainLooper())
                                handler.post {
                                    RongIM.getInstance().refreshMessage(message)
                                }
                            } catch (e: IllegalMonitorStateException) {
                                LogUtils.i("updateMessage", "-------IllegalMonitorStateException-------")
                            }
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The bundle flags the chat as opened from live and passes the title and whether the
     * common-word panel opens (false for null).
     */
    fun enterChatFromLive(activity: Activity, userName: String, title: String?, is_open_emoji: Boolean? = false) {

        var bundle: Bundle = Bundle()
        bundle.putBoolean("is_from_live", true)
        bundle.putString("conv_title", title)
        bundle.putBoolean("OPEN_COMMOM_WORD_PANNEL", is_open_emoji ?: false)
        RongIM.getInstance().startConversation(
            activity,
            Conversation.ConversationType.PRIVATE,
            userName,
            title,
            bundle
        )

        // The pop_in animation replaces the default enter transition of the conversation screen.
        activity.overridePendingTransition(R.anim.pop_in, 0);

        // The pending chat source is reported once and then cleared, so the next chat opened
        // without setting a source sends no ChatSource event.
        val chatSource = AnalyticsEvents.getChatSource()
        if (!chatSource.isNullOrEmpty()) {
            var propertiesJson = JSONObject()
            propertiesJson.put("ChatSource", AnalyticsEvents.getChatSource())
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_Chat(), propertiesJson)
            AnalyticsEvents.setChatSource("")
        }
    }

    /**
     * Only the auto-send flag and title are passed, and no analytics are sent for this entry.
     */
    fun enterChatForHello(activity: Activity, userName: String, title: String?) {

        var bundle: Bundle = Bundle()
        bundle.putBoolean("auto_send_hi_msg", true)
        bundle.putString("conv_title", title)
        RongIM.getInstance().startConversation(
            activity,
            Conversation.ConversationType.PRIVATE,
            userName,
            title,
            bundle
        )
    }

    fun enterChatForReply(activity: Activity, userName: String, title: String?) {
        // The meet source is set before the conversation opens, and the ChatSource event below is
        // sent every time with a fixed label instead of the pending chat source.
        SourceManager.setMeetSource()

        var bundle: Bundle = Bundle()
        bundle.putBoolean("reply_hi_msg", true)
        bundle.putString("conv_title", title)
        RongIM.getInstance().startConversation(
            activity,
            Conversation.ConversationType.PRIVATE,
            userName,
            title,
            bundle
        )


        var propertiesJson = JSONObject()
        propertiesJson.put("ChatSource", "打招呼列表")
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_Chat(), propertiesJson)
    }

    /**
     * Same as enterChatFromLive without the live flag, panel option and transition; the pending
     * chat source is reported and cleared in the same way.
     */
    fun enterChat(activity: Activity, userName: String, title: String?) {
        var bundle: Bundle = Bundle()
        bundle.putString("conv_title", title)
        RongIM.getInstance().startConversation(
            activity,
            Conversation.ConversationType.PRIVATE,
            userName,
            title,
            bundle
        )

        val chatSource = AnalyticsEvents.getChatSource()
        if (!chatSource.isNullOrEmpty()) {
            var propertiesJson = JSONObject()
            propertiesJson.put("ChatSource", AnalyticsEvents.getChatSource())
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_Chat(), propertiesJson)
            AnalyticsEvents.setChatSource("")
        }
    }

    /**
     * With no room state, or no occupied HOST seat, the answer is false; a seat without chat_info
     * also gives false.
     */
    fun isHoster(userId: Int): Boolean {
        if (RoomStateHolder.getMResult() != null) {
            for (data in RoomStateHolder.getMResult()!!.getSeat_list()) {
                // 只看第一个有人的主持位
                if (data.status == "OCCUPIED" && data.type == "HOST") {
                    return data.chat_info != null && data.chat_info.user_id == userId
                }
            }
        }
        return false
    }

    /**
     * True when any occupied seat's chat_info has this user id; seat type is not checked, so a
     * host seat counts too.
     */
    fun isOnMic(userId: Int): Boolean {
        if (RoomStateHolder.getMResult() != null) {
            for (data in RoomStateHolder.getMResult()!!.getSeat_list()) {
                if (data.status == "OCCUPIED" && data.chat_info != null) {
                    if (data.chat_info != null && data.chat_info.user_id == userId) {
                        return true
                    }
                }
            }
        }
        return false
    }

}
