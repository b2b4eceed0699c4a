/*
 * Drives the phone verification step of login and registration: it sends SMS codes, submits code
 * logins or binds a QQ or WeChat account to a phone, and sorts the server's answer into LiveData
 * values and observer events. Each request goes through LoginRepository or FlintRepository with a
 * callback that receives this view model. responseForPhone is where a phone login reply branches
 * into an existing-account prompt, a register or login save, or an error message.
 */
package com.renranex.roar.ui.viewmodule

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.network.repository.FlintRepository
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.ui.activity.RegisterNewActivity
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.utils.UserHelper
import retrofit2.Response

class InputVerfiyCodeViewModule : KotlinBaseViewModel() {

    var LOGIN_QQ_SUCCESS = 0

    var mActivity: Activity? = null
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var qqToken: String
    var mPhoneNum: String? = null
    var mCodeNum: String? = null
    /**
     * Values posted to registerRet by responseForPhone: 1 for an HTTP 202 reply and 3 for 203.
     */
    var LOGIN_POP_EXISTED_PHONE = 1
    var LOGIN_GOTO_FINISH_INFO = 2
    var LOGIN_POP_EXISTED_BIND_PHONE = 3
    /**
     * gotoFlag codes share numbers with the LOGIN_ values, so an observer must know which LiveData
     * it reads.
     */
    var GOTO_BIND_PHONE = 1
    var GOTO_FINISH_INFO = 2
    var GOTO_MAIN = 3
    var FINISH_THIRD_ACTIVITY = 4
    var GOTO_NEW_REGISTER = 5
    /**
     * The first sendSmsCode call clears this, and nothing in this class sets it back, so later
     * calls send nothing until other code resets it.
     */
    var allowSendCode = true

    var loginType: Int = RegisterNewActivity.QQ_LOGIN
    var gotoFlag: MutableLiveData<Int> = MutableLiveData()
    var nickName: String? = ""
    var avatar: String? = ""

    var sendSmsSuccess = MutableLiveData<Boolean>()
    var registerRet = MutableLiveData<Int>()

    var onceSuccess = true
    var verifyCodeErr = MutableLiveData<String>()
    var stopAnimFlag = MutableLiveData<Boolean>()


    /**
     * 登录成功
     */
    fun doLoginSuccess(response: Response<AccessTokenResult>) {

        // The TencentLogoutCallback gets this view model so it can react once saving finishes.
        UserHelper.saveTokenAndUserInfo(response,
                TencentLogoutCallback(this))
    }

    /**
     * 请求手机号结果
     */
    fun responseForPhone(response: Response<AccessTokenResult>?) {

        // The raw HTTP status is checked before the body code; 202 and 203 both copy nickname and
        // avatar from the body and differ only in the registerRet value.
        if (response?.raw()?.code() == 202) {

            nickName = response?.body()?.nickname
            avatar = response?.body()?.avatar
            registerRet.value = LOGIN_POP_EXISTED_PHONE
        } else if (response?.raw()?.code() == 203) {

            nickName = response?.body()?.nickname
            avatar = response?.body()?.avatar
            registerRet.value = LOGIN_POP_EXISTED_BIND_PHONE
        } else if (response != null && response?.body()?.code == 0) {

            val isFirstLogin = response?.body()?.isFirstLogin
            if (isFirstLogin!!) {
                // 首次登录注册

                UserHelper.saveTokenAndUserInfo(response, RegisterSuccessListener(this))
            } else {

                UserHelper.saveTokenAndUserInfo(response,
                        LoginSuccessListener(this))
            }
        } else if (response?.body()?.code == 4002) {

            // Code 4002 shows the server message and tracks a wrong-code analytics event; 2004
            // shows the message without tracking.
            verifyCodeErr.value = response?.body()?.serverMsg

            if (response?.body()?.code == 4002) {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_Code_Wrong);
            }
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_LOGIN_ONELOGIN_GET_PRETOKEN)
        } else if ((response?.body()?.code == 2004)) {

            verifyCodeErr.value = response?.body()?.serverMsg
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_LOGIN_ONELOGIN_GET_PRETOKEN)
        } else {

            // Any other outcome, including a null response, also broadcasts
            // ISSUE_LOGIN_ONELOGIN_GET_PRETOKEN, as the 4002 and 2004 branches do.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_LOGIN_ONELOGIN_GET_PRETOKEN)
        }
    }

    /**
     * 绑定手机号
     *
     * [type] 登录类型
     * [phone] 手机号
     * [verifyCode] 验证码
     */
    fun bindPhone(type: Int, qqtoken: String, phone: String?, verifyCode: String?, bindFlag: Boolean) {

        // Only QQ_LOGIN and WX_LOGIN send a request, and any other type does nothing; qqtoken is
        // sent for both, and only the QQ callback receives phone and bindFlag.
        if (type == RegisterNewActivity.QQ_LOGIN) {
            LoginRepository.instance.registerQQWithPhone(qqtoken, phone, verifyCode, bindFlag).enqueue(QqRegisterWithPhoneCallback(this, phone, bindFlag))
        } else if (type == RegisterNewActivity.WX_LOGIN) {
            LoginRepository.instance.registerWXWithPhone(qqtoken, phone, verifyCode, bindFlag).enqueue(WeChatRegisterWithPhoneCallback(this))
        }
    }

    /**
     * 请求获取手机号的正则
     */
    fun getMobileRexFromFlint() {

        FlintRepository.instance.getFlintPublicList().enqueue(FlintPublicCallback())
    }

    /**
     * 验证码登录
     *
     * [phone] 手机号
     * [code] 验证码
     */
    fun loginWithPhone(phone: String?, code: String?) {
        LoginRepository.instance.loginWithPhone(phone, code).enqueue(VerifyCodeLoginCallback(this))
    }

    /**
     * 发送验证码
     */
    fun sendSmsCode(phone: String?, challenge: String?) {

        // Spaces are stripped before sending, so "12 34 56" is sent as "123456".
        var phone: String? = phone?.replace(" ", "")
        if (allowSendCode) {
            allowSendCode = false

            // The challenge argument only picks the route; the value sent is
            // GeetestVerifier.instance.challage, not the argument.
            if (challenge != null) {

                LoginRepository.instance.sendSMS(phone, GeetestVerifier.instance.challage).enqueue(InputVerifySendCodeCallback(this))
            } else {

                LoginRepository.instance.sendSMS(phone).enqueue(SendCodeCallback(this))
            }
        }
    }
}
