/*
 * Binds a phone number to a QQ or WeChat login, either with an SMS code or with a one-tap login
 * token, and sends the SMS code. Each request is enqueued with a callback that holds this view
 * model. responseForPhone turns a token response into nickName, avatar and a registerRet value, or
 * passes a successful login to UserHelper.saveTokenAndUserInfo. The UI reads results from
 * sendSmsSuccess and registerRet.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.ui.activity.RegisterNewActivity
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.UserHelper
import retrofit2.Response

class BindPhoneViewModule : KotlinBaseViewModel() {
    var nickName: String? = ""
    var avatar: String? = ""
    //登录完成
    var LOGIN_QQ_SUCCESS = 0
    //现有的手机号已被其他QQ绑定
    var LOGIN_POP_EXISTED_PHONE = 1
    //需要去完善信息
    var LOGIN_GOTO_FINISH_INFO = 2
    //QQ/微信已被其他手机号绑定
    var LOGIN_POP_EXISTED_BIND_PHONE = 3
    var sendSmsSuccess = MutableLiveData<Boolean>()
    var registerRet = MutableLiveData<Int>()
    /**
     * Starts true. sendSmsCode sets it to false before enqueuing, so later calls send nothing
     * until it is set back to true.
     */
    var onceSuccess = true

    /**
     * Cases are checked in this order: HTTP 202 gives LOGIN_POP_EXISTED_PHONE, HTTP 203 gives
     * LOGIN_POP_EXISTED_BIND_PHONE, and body code 0 saves the token. For example, a 200 with body
     * code 5, or a null response, falls through to the pretoken notification.
     */
    internal fun responseForPhone(response: Response<AccessTokenResult>?) {
        if (response?.raw()?.code() == 202) {
            nickName = response?.body()?.nickname
            avatar = response?.body()?.avatar
            registerRet.value = LOGIN_POP_EXISTED_PHONE
            return
        } else if (response?.raw()?.code() == 203) {
            nickName = response?.body()?.nickname
            avatar = response?.body()?.avatar
            registerRet.value = LOGIN_POP_EXISTED_BIND_PHONE
            return
        } else if (response?.body()?.code == 0) {
            //登录成功需根据首次登录之后，根据是否完善过信息进行页面跳转
            if (response?.body()?.isFirstLogin!!) {
                val callback = BindPhoneLoginCallback(this)
                UserHelper.saveTokenAndUserInfo(response, callback)
            } else {
                val callback = BindPhoneQqCallback(this)
                UserHelper.saveTokenAndUserInfo(response, callback)
            }
            return
        }

        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_LOGIN_ONELOGIN_GET_PRETOKEN)

    }

    /**
     * A loginType other than QQ_LOGIN or WX_LOGIN sends nothing. The qqtoken argument is passed
     * for both login types.
     */
    fun bindPhone(loginType: Int, qqtoken: String, mobile: String?, verifyCode: String?, ignore: Boolean) {
        if (loginType == RegisterNewActivity.QQ_LOGIN) {
            LoginRepository.registerQQWithPhone(qqtoken, mobile, verifyCode, ignore)
                .enqueue(QqBindPhoneCallback(this))
        } else if (loginType == RegisterNewActivity.WX_LOGIN) {
            LoginRepository.registerWXWithPhone(qqtoken, mobile, verifyCode, ignore)
                .enqueue(WeChatBindPhoneCallback(this))
        }

    }

    /**
     * 一键登录时绑定手机号
     */
    fun bindPhoneWithOneLogin(loginType: Int, qqtoken: String, oneloginToken: String, OnelogiProcessId: String, authCode: String,ignore:Boolean) {
        if (loginType == RegisterNewActivity.QQ_LOGIN) {
            LogUtils.i("xxxx", "QQ_LOGIN bindPhoneWithOneLogin()")
            LoginRepository.registerQQWithOneLogin(qqtoken, oneloginToken, OnelogiProcessId, authCode,ignore )
                .enqueue(OneLoginBindPhoneCallback(this,oneloginToken,ignore))
        } else if (loginType == RegisterNewActivity.WX_LOGIN) {
            // Unlike the QQ call, this one passes ignore before the one-login values. Its
            // BindPhoneCallback receives no token and no ignore flag.
            LoginRepository.registerWXWithOneLogin(qqtoken,ignore, oneloginToken, OnelogiProcessId, authCode)
                .enqueue(BindPhoneCallback(this))
        }
    }

    fun sendSmsCode(mobile: String?) {
        if (onceSuccess) {
            onceSuccess = false
            LoginRepository.sendSMS(mobile, GeetestVerifier.challage).enqueue(BindPhoneSmsCallback(this))
        }
    }
}
