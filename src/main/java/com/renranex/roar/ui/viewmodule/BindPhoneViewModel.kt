/*
 * Drives SMS verification for changing the bound phone and for unlinking WeChat or QQ. sendSmsCode
 * requests a code, and the three verify methods send mobile, code and an SmsType to
 * LoginRepository.userSmsVerify. Each request carries the current access token and hands its reply
 * to a callback built with this view model. The four LiveData fields are exposed for observers of
 * those steps.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class BindPhoneViewModel :KotlinBaseViewModel(){

    var sendVerifyCodeSuccess = MutableLiveData<Boolean>()
    /**
     * Send gate: while it is true, one sendSmsCode goes through and sets it to false. Nothing in
     * this class sets it back, so a second send needs outside code to reset it.
     */
    var onceSuccess = true

    var checkOldSuccess = MutableLiveData<Boolean>()

    var bindSuccess = MutableLiveData<Boolean>()

    var unBindSuccess = MutableLiveData<Boolean>()

    enum class SmsType{
        mobile_change_by_old,//更换绑定手机，旧手机验证
        mobile_change_by_new,//更换绑定手机，绑新的手机号
        unbind_wei_xin,//微信解绑
        unbind_qq//QQ解绑
    }

    fun sendSmsCode(mobile:String?,field:String?,smsType: SmsType){
        if(onceSuccess) {
            onceSuccess = false
            // A null field is sent as an empty string.
            LoginRepository.onLoadSendSMS(mobile, smsType, field ?: "", UserHelper.getAccessToken())
                    .enqueue(BindPhoneVerifyCodeCallback(this))
        }

    }

    fun bindPhoneNum(mobile:String,code:String) {
        // Always verifies as mobile_change_by_new, so this is the step that binds the new number.
        LoginRepository.userSmsVerify(mobile,code,
                SmsType.mobile_change_by_new,UserHelper.getAccessToken().orEmpty()).enqueue(
                BindPhoneChangeCallback(this))
    }

    fun checkPhoneNum(mobile:String,code:String,smsType: SmsType) {
        LoginRepository.userSmsVerify(mobile,code,
                smsType,UserHelper.getAccessToken().orEmpty()).enqueue(
                CheckOldPhoneCallback(this))
    }

    fun unBind(code:String,smsType:SmsType) {
        // Takes the mobile from the stored user info instead of a parameter; with no stored user
        // info, null is passed.
        LoginRepository.userSmsVerify(UserHelper.getUserInfo()?.getMobile(),code,
                smsType,UserHelper.getAccessToken().orEmpty()).enqueue(
                ApplyChangeMobileCallback(this))
    }

}
