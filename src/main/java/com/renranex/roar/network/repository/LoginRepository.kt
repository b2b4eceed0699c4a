/*
 * Builds Retrofit calls for login, registration, profile, SMS and account-binding requests and
 * returns them unexecuted, so the caller decides when to enqueue or execute them. Every method
 * delegates to one LoginService, which is created lazily from RetrofitClient on first use and then
 * shared. The login and registration methods share one gate: isFirstRegister decides whether
 * saveFirstRegisterState runs and whether the request also carries the SmAntiFraud device id, IMEI
 * and Wi-Fi MAC. Those calls also attach LinkNavigator.shareId as it stands when the method runs.
 */
package com.renranex.roar.network.repository

import com.ishumei.smantifraud.SmAntiFraud
import com.renranex.roar.entity.ApplyChangeMobileResult
import com.renranex.roar.entity.LocationResult
import com.renranex.roar.network.RetrofitClient
import com.renranex.roar.network.api.LoginService
import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.BindResult
import com.renranex.roar.result.CheckTextResult
import com.renranex.roar.result.GTestApiOneResult
import com.renranex.roar.result.GTestApiTwoResult
import com.renranex.roar.result.UploadAvatarResult
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.ui.viewmodule.BindPhoneViewModel
import com.renranex.roar.utils.LinkNavigator
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.UserHelper
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

/**
 * Because this is a Kotlin object, there is one instance per process. instance, getInstance() and
 * Companion.instance all return this same object, for both Java and Kotlin callers.
 */
object LoginRepository {

    /** The repository itself, for callers that ask for an instance. */
    @JvmField
    val instance: LoginRepository = this

    @JvmStatic
    fun getInstance(): LoginRepository = this

    /**
     * The service is created when the first request method runs, so RetrofitClient must be usable
     * by then. Kotlin's default lazy is synchronized, so concurrent first calls still get one
     * shared service.
     */
    private val serviceLazy = lazy { RetrofitClient.getInstance().create(LoginService::class.java) }
    private val apiLoginService by serviceLazy

    /**
     * There are two overloads. The second forwards gt_challenges as an extra argument. Neither
     * checks its input, so a null phone goes straight to the service.
     */
    fun sendSMS(phone: String?): Call<BaseResult> =
        apiLoginService.sendSMS(phone)

    fun sendSMS(phone: String?, gt_challenges: String?): Call<BaseResult> =
        apiLoginService.sendSMS(phone, gt_challenges)

    fun loginWithPhone(phone: String?, vrifycode: String?): Call<AccessTokenResult> {
        // When isFirstRegister reports false, saveFirstRegisterState runs before the call is
        // built, and the device id, IMEI and Wi-Fi MAC are sent ahead of phone and code. Otherwise
        // only phone, code and share id are sent.
        if (!isFirstRegister()) {
            saveFirstRegisterState()
            return apiLoginService.loginWithPhone(
                SmAntiFraud.getDeviceId(),
                AppEnvironmentUtils.imei(),
                AppEnvironmentUtils.wifiMac(),
                phone, vrifycode,
                LinkNavigator.shareId
            )
        }
        return apiLoginService.loginWithPhone(phone, vrifycode, LinkNavigator.shareId)
    }

    /**
     * This uses the same gate as loginWithPhone, but the credential is a refresh token supplied by
     * the caller.
     */
    fun refesshTokenLogin(refreshToken: String): Call<AccessTokenResult> {
        if (!isFirstRegister()) {
            saveFirstRegisterState()
            return apiLoginService.loginWithRefreshToken(
                SmAntiFraud.getDeviceId(),
                AppEnvironmentUtils.imei(),
                AppEnvironmentUtils.wifiMac(),
                refreshToken,
                LinkNavigator.shareId
            )
        }
        return apiLoginService.loginWithRefreshToken(refreshToken, LinkNavigator.shareId)
    }

    /**
     * This is a one-tap login. token, id and authcode are sent with the fixed mode literal
     * ONE_LOGIN, and s is optional and forwarded as given.
     */
    fun oneLogin(token: String, id: String, authcode: String, s: String?): Call<AccessTokenResult> {
        if (!isFirstRegister()) {
            saveFirstRegisterState()
            return apiLoginService.loginOneKey(
                SmAntiFraud.getDeviceId(),
                AppEnvironmentUtils.imei(),
                AppEnvironmentUtils.wifiMac(),
                token,
                id,
                authcode,
                "ONE_LOGIN",
                s,
                LinkNavigator.shareId
            )
        }
        return apiLoginService.loginOneKey(token, id, authcode, "ONE_LOGIN", s, LinkNavigator.shareId)
    }

    /**
     * @param appid        QQ 第三方登录appid
     * @param token        QQ 第三方登录token
     * @return [AccessTokenResult]
     */
    fun qqLogin(appid: String, token: String): Call<AccessTokenResult> {
        // This uses the same device-field gate. Here appid comes from the caller, unlike the
        // registration and binding methods, which use a fixed QQ app id string.
        if (!isFirstRegister()) {
            saveFirstRegisterState()
            return apiLoginService.loginQQ(SmAntiFraud.getDeviceId(), AppEnvironmentUtils.imei(), AppEnvironmentUtils.wifiMac(), appid, token, LinkNavigator.shareId)
        }
        return apiLoginService.loginQQ(appid, token, LinkNavigator.shareId)
    }

    /**
     * @param appid        微信登录的 appid
     * @param code         App 授权登录
     * @return [AccessTokenResult]
     */
    fun wxLogin(appid: String, code: String): Call<AccessTokenResult> {
        // This mirrors qqLogin, forwarding appid and code unchanged.
        if (!isFirstRegister()) {
            saveFirstRegisterState()
            return apiLoginService.loginWX(SmAntiFraud.getDeviceId(), AppEnvironmentUtils.imei(), AppEnvironmentUtils.wifiMac(), appid, code, LinkNavigator.shareId)
        }
        return apiLoginService.loginWX(appid, code, LinkNavigator.shareId)
    }

    /**
     * This is a plain pass-through. id is nullable and is forwarded without checks.
     */
    fun getUserInfo(id: String?): Call<UserInfoResult> =
        apiLoginService.getUserInfo(id)

    /**
     * @return [UserInfoResult]
     */
    fun getUserInfoFromId(userId: String?, userOpenId: String?): Call<UserInfoResult> =
        apiLoginService.getUserInfoFromRoomId(userId, userOpenId)

    /**
     * 完善个人资料
     *
     * @return [BaseResult]
     */
    fun finishUserInfo(id: String?, body: RequestBody): Call<BaseResult>? {
        // The caller builds the RequestBody, and this method adds no fields or headers. The same
        // holds for updateUserInfo and updateUserLocation.
        return apiLoginService.finishUserInfo(id, body)
    }

    /**
     * 更新用户信息
     *
     * @return [BaseResult]
     */
    fun updateUserInfo(id: String?, body: RequestBody): Call<BaseResult>? {
        return apiLoginService.updateUserInfo(id, body)
    }

    /**
     * 更新用户位置信息
     *
     * @return [LocationResult]
     */
    fun updateUserLocation(id: String?, body: RequestBody): Call<LocationResult>? {
        // This returns LocationResult rather than BaseResult, so callers read the server's
        // location response from it.
        return apiLoginService.updateUserLocation(id, body)
    }

    /**
     * userId defaults to null, so callers may omit it. type and deleteAll are forwarded as strings
     * without validation.
     */
    fun deleteInfo(type: String, deleteAll: String?, userId: String? = null): Call<BaseResult>? {
        return apiLoginService.deleteInfo(type, deleteAll, userId)
    }

    /**
     * 上传图片
     *
     * @return [UploadAvatarResult]
     */
    fun uploadImage(id: String?, body: MultipartBody.Part, type: RequestBody): Call<UploadAvatarResult> {
        // This is a multipart upload. body is the file part and type is a separate form field,
        // both built by the caller.
        return apiLoginService.uploadImg(id, body, type)
    }

    /**
     * 验证短信验证码
     * @param mobile : 手机号码
     * @param sms_code : 短信验证码
     *
     * @return [ApplyChangeMobileResult]
     * */
    fun userSmsVerify(
        mobile: String?,
        sms_code: String?,
        smsType: BindPhoneViewModel.SmsType,
        token: String
    ): Call<ApplyChangeMobileResult> {
        // The arguments reach the service in the order sms_code, mobile, smsType, token, which
        // differs from this method's own parameter order. Check LoginService before reordering
        // anything.
        return apiLoginService.userSmsVerify(sms_code, mobile, smsType, token)
    }

    fun onLoadSendSMS(
        mobile: String?,
        smsType: BindPhoneViewModel.SmsType,
        challenge: String,
        validate: String?
    ): Call<BaseResult> {
        // The device id is sent first, then mobile, the SMS type, and the caller's challenge and
        // validate strings. validate may be null.
        return apiLoginService.onLoadSendSMS(
            SmAntiFraud.getDeviceId(),
            mobile,
            smsType,
            challenge,
            validate
        )
    }

    /**
     * This registers through the one-tap flow with a fixed QQ app id string and the ONE_LOGIN mode
     * literal. The isFirstRegister gate decides whether the device id, IMEI and Wi-Fi MAC are
     * prepended.
     */
    fun registerQQWithOneLogin(
        qqtoken: String,
        oneloginToken: String,
        OnelogiProcessId: String,
        authCode: String,
        sex: Boolean
    ): Call<AccessTokenResult> {
        if (!isFirstRegister()) {
            saveFirstRegisterState()
            return apiLoginService.registerQQWithOneLogin(
                SmAntiFraud.getDeviceId(),
                AppEnvironmentUtils.imei(),
                AppEnvironmentUtils.wifiMac(),
                "YOUR_QQ_APP_ID",
                qqtoken,
                sex,
                "ONE_LOGIN",
                oneloginToken,
                OnelogiProcessId,
                authCode,
                LinkNavigator.shareId
            )
        }
        return apiLoginService.registerQQWithOneLogin(
            "YOUR_QQ_APP_ID", qqtoken, sex, "ONE_LOGIN", oneloginToken,
            OnelogiProcessId, authCode, LinkNavigator.shareId
        )
    }

    /**
     * This is the WeChat counterpart of registerQQWithOneLogin. It uses a fixed WeChat app id
     * string and a nullable authorization code.
     */
    fun registerWXWithOneLogin(
        code: String?,
        sex: Boolean,
        oneloginToken: String,
        OnelogiProcessId: String,
        authCode: String
    ): Call<AccessTokenResult> {
        if (!isFirstRegister()) {
            saveFirstRegisterState()
            return apiLoginService.registerWXWithOneLogin(
                SmAntiFraud.getDeviceId(),
                AppEnvironmentUtils.imei(),
                AppEnvironmentUtils.wifiMac(),
                "YOUR_WX_APP_ID",
                code,
                sex,
                "ONE_LOGIN",
                oneloginToken,
                OnelogiProcessId,
                authCode,
                LinkNavigator.shareId
            )
        }
        return apiLoginService.registerWXWithOneLogin(
            "YOUR_WX_APP_ID",
            code,
            sex,
            "ONE_LOGIN",
            oneloginToken,
            OnelogiProcessId,
            authCode,
            LinkNavigator.shareId
        )
    }

    /**
     * This is the phone variant of QQ registration. The mode literal becomes SMS_CODE, and phone
     * plus smscode replace the one-login token, process id and auth code.
     */
    fun registerQQWithPhone(
        qqtoken: String,
        phone: String?,
        smscode: String?,
        sex: Boolean
    ): Call<AccessTokenResult> {
        if (!isFirstRegister()) {
            saveFirstRegisterState()
            return apiLoginService.registerQQWithPhone(
                SmAntiFraud.getDeviceId(),
                AppEnvironmentUtils.imei(),
                AppEnvironmentUtils.wifiMac(),
                "YOUR_QQ_APP_ID",
                qqtoken,
                sex,
                "SMS_CODE",
                phone,
                smscode,
                LinkNavigator.shareId
            )
        }
        return apiLoginService.registerQQWithPhone(
            "YOUR_QQ_APP_ID",
            qqtoken,
            sex,
            "SMS_CODE",
            phone,
            smscode,
            LinkNavigator.shareId
        )
    }

    /**
     * This is the WeChat counterpart of registerQQWithPhone, with the same SMS_CODE mode and the
     * same gate.
     */
    fun registerWXWithPhone(
        code: String?,
        phone: String?,
        smscode: String?,
        sex: Boolean
    ): Call<AccessTokenResult> {
        if (!isFirstRegister()) {
            saveFirstRegisterState()
            return apiLoginService.registerWXWithPhone(
                SmAntiFraud.getDeviceId(),
                AppEnvironmentUtils.imei(),
                AppEnvironmentUtils.wifiMac(),
                "YOUR_WX_APP_ID",
                code,
                sex,
                "SMS_CODE",
                phone,
                smscode,
                LinkNavigator.shareId
            )
        }
        return apiLoginService.registerWXWithPhone(
            "YOUR_WX_APP_ID",
            code,
            sex,
            "SMS_CODE",
            phone,
            smscode,
            LinkNavigator.shareId
        )
    }

    /**
     * Binding reads UserHelper.getAccessToken() when this runs, so the call carries whatever token
     * is held at that moment, together with a fixed WeChat app id string.
     */
    fun bindWX(code: String): Call<BindResult> {
        return apiLoginService.bindWX("YOUR_WX_APP_ID", UserHelper.getAccessToken(), code)
    }

    /**
     * This is the same pattern as bindWX, but with a fixed QQ app id string and the QQ token.
     */
    fun bindQQ(qqtoken: String): Call<BindResult> {
        return apiLoginService.bindQQ("YOUR_QQ_APP_ID", UserHelper.getAccessToken(), qqtoken)
    }

    /**
     * This sends no user or device data, unlike onLoadSendSMS.
     */
    fun buryPoint(): Call<GTestApiOneResult> {
        return apiLoginService.buryPoint()
    }

    /**
     * challenge, validate and seccode are forwarded unchanged and may be null.
     */
    fun verifyValidate(challenge: String?, validate: String?, seccode: String?): Call<GTestApiTwoResult> {
        return apiLoginService.verifyValidate(challenge, validate, seccode)
    }

    /**
     * pid may be null, while text must be non-null. Both are forwarded as given.
     */
    fun checkText(pid: String?, text: String): Call<CheckTextResult> {
        return apiLoginService.checkText(pid, text)
    }

    /**
     * Every login and registration method reads this to choose between its two request shapes.
     * saveFirstRegisterState is called just before the shape that includes the device fields is
     * sent.
     */
    fun isFirstRegister(): Boolean =
        false

    fun saveFirstRegisterState() {
    }

    /** The shared LoginRepository. */
    object Companion {
        /**
         * This returns the enclosing object, the same value as instance and getInstance().
         */
        val instance: LoginRepository get() = LoginRepository
    }
}
