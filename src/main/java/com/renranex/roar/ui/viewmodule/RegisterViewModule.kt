/*
 * Drives login and registration: phone and password, one-tap phone login, WeChat and QQ
 * authorization, SMS codes, the phone pattern and the registered-user count. Each request is
 * enqueued with a callback built on this view model. Token responses go through
 * processCommonResponse, which either sends the user to phone binding or saves the token and user
 * info. Screen changes are signalled by writing one of the GOTO_ or FINISH_ constants to gotoFlag.
 */
package com.renranex.roar.ui.viewmodule

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.FlintRepository
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import retrofit2.Response
import unnamed.QqLoginManager

/**
 * 文件名：RegisterViewModule
 */
class RegisterViewModule : KotlinBaseViewModel() {

    /**
     * Default phone pattern: one listed three-digit prefix followed by exactly eight digits, 11
     * digits in all. getMobileRexFromFlint requests a pattern from the server through
     * RegexCallback.
     */
    var mobileRex: String? = "^(13[0-9]|14[0-9]|15[0-9]|17[0-9]|18[0-9]|199|166|198)\\d{8}$"
    /**
     * These screen codes are the values written to gotoFlag; they are plain var fields, so
     * observers compare against these values.
     */
    var GOTO_BIND_PHONE = 1       //去绑定手机
    var GOTO_FINISH_INFO = 2      //去完善个人信息
    var GOTO_MAIN = 3            //去主页面
    var FINISH_THIRD_ACTIVITY = 4 //结束第三方登录
    var GOTO_NEW_REGISTER = 5     //跳到个人信息完善页

    var gotoFlag = MutableLiveData<Int>()     //跳转到哪个页面的标志位
    var sendSmsSuccess = MutableLiveData<Boolean>() //发送验证码成功

    var stopAnimFlag = MutableLiveData<Boolean>()//停止动画的标志

    var userCountLiveData = MutableLiveData<Int>()

    /**
     * Gate for sendSmsCode: it is cleared before each send, and while it is false further calls
     * send nothing.
     */
    var allowSendCode = true

    /** 注册页面的统一请求结果处理方法，根据返回码跳转到相应的界面
     * @param response 请求返回的数据
     */

    internal fun processCommonResponse(response: Response<AccessTokenResult>?) {

        //返回码 1000：去绑定手机
        if (response?.body() is AccessTokenResult && (response.body() as AccessTokenResult).code == 1000) {
            // Code 1000 sends the user to phone binding without saving any token. Any code other
            // than 1000 or 0, and a null response, change nothing.
            gotoFlag.value = GOTO_BIND_PHONE
        }
        //登录成功
        else if (response?.body() is AccessTokenResult && (response.body() as AccessTokenResult).code == 0) {
            // For code 0, a first login saves the token and info with RegisterNewCallback;
            // otherwise doLoginSuccess saves them with RegisterLogoutCallback. The callback chosen
            // decides what follows the save.
            if (response.body()?.isFirstLogin == true) {
                UserHelper.saveTokenAndUserInfo(response, RegisterNewCallback(this))
            } else {
                doLoginSuccess(response)
            }
        } else {
            response?.body()
        }
    }

    /** 登录成功的统一处理方法，存储 Token 和 UserInfo 的数据
     * @param response 请求返回的数据
     */
    internal fun doLoginSuccess(response: Response<AccessTokenResult>) {
        UserHelper.saveTokenAndUserInfo(response, RegisterLogoutCallback(this))
    }

    /** 第三方登录方法  这个是微信  */
    fun launchWXLogin() {
        // A new API object is created on each call from the application context.
        val wxapi: IWXAPI = WXAPIFactory.createWXAPI(RoarBaseApplication.getApplication(), "YOUR_WECHAT_APP_ID", true)
        // The app is registered and an auth request with the snsapi_userinfo scope is sent only
        // when WeChat is installed; no result comes back to this method.
        if (wxapi.isWXAppInstalled) {
            wxapi.registerApp("YOUR_WECHAT_APP_ID")
            val req: SendAuth.Req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "17"
            wxapi.sendReq(req)
        } else {
            // Without WeChat, the third-party login screen is told to finish, a toast asks for
            // another login mode, and a failure event is tracked.
            gotoFlag.value = FINISH_THIRD_ACTIVITY
            ToastUtils.showToast(R.string.wechat_not_detected_please_choose_another_login_mode)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_WX_Fail)
        }
    }

    /** QQ 授权登录 */
    fun doQQLogin(activity: Activity) {
        // A finishing activity cannot host QQ authorization, so the call is dropped. Otherwise
        // results reach QqLoginListener and a cancel reaches RegisterCancelListener, both holding
        // this view model.
        if (activity.isFinishing)
            return
        QqLoginManager.launchQQLogin(activity, QqLoginListener(this), RegisterCancelListener(this))
    }

    /**
     * 微信授权登录，使用授权 code 登录
     */
    fun doWXLogin(code: String) {
        // The WeChat code is stored in qqToken before the request is sent. The progress dialog is
        // dismissed right after enqueueing, not when the response arrives.
        qqToken = code
        LoginRepository.instance.wxLogin("YOUR_WECHAT_APP_ID", code).enqueue(WeChatLoginCallback(this))
        ToastUtils.dismissProgressDialog()
    }

    /** 手机号密码登录 */
    fun loginWithPhone(phone: String?, password: String?) {
        LoginRepository.instance.loginWithPhone(phone, password).enqueue(RegisterCallback(this))
    }

    /** 号码一键登录 */
    fun loginWithOneLogin(token: String, id: String, authcode: String) {
        // The verifier's current challenge is sent along with the one-tap token, the id and the
        // auth code.
        LoginRepository.instance.oneLogin(token, id, authcode, GeetestVerifier.getInstance().challage)
            .enqueue(RegisterTokenCallback(this))

    }

    /** 请求 手机正则表达式 */
    fun getMobileRexFromFlint() {
        FlintRepository.getInstance().getFlintPublicList().enqueue(RegexCallback(this))
    }

    /** 获取注册用户数 */
    fun getUserCount() {
        AppApiRepository.requestUserCount().enqueue(UserCountCallback(this))
    }

    /**
     * Reading this before doWXLogin or another writer assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var qqToken: String

    /** 发送验证码的操作 */
    fun sendSmsCode(phone: String?, smsType: String?) {
        // Only a call made while the gate is open sends a request. For example, two quick taps
        // send one SMS unless something reopens the gate in between.
        if (allowSendCode) {
            allowSendCode = false
            LoginRepository.instance.sendSMS(phone, smsType).enqueue(RegisterSendCodeCallback(this))
        }
    }
}
