/*
 * Drives the settings screen: binding QQ and WeChat accounts and reading or changing the CP dialog
 * switch. Network replies go to callbacks that receive this model and report through its LiveData
 * fields. launchQQ and launchWX only start the third-party login; binding happens later through
 * bindQQ and bindWX.
 */
package com.renranex.roar.ui.viewmodule

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.utils.ToastUtils
import unnamed.QqLoginManager

class SettingViewModule : KotlinBaseViewModel() {
    var bindSuccess = MutableLiveData<Boolean>()
    var cpDlgState = MutableLiveData<Boolean>()
    var doSuccess = MutableLiveData<Boolean>()
    /**
     * Set only by launchQQ and null until it is called.
     */
    var mActivity: Activity? = null

    //绑定QQ
    fun bindQQ(qqtoken: String) {
        LoginRepository.bindQQ(qqtoken).enqueue(BindCallback(this))
    }

    //绑定微信
    fun bindWX(code: String) {
        LoginRepository.bindWX(code).enqueue(WeChatBindCallback(this))
    }


    fun getCPDlgSwitch() {
        AppApiRepository.getCPDlgSwitch().enqueue(SettingSwitchCallback(this))
    }


    fun launchQQ(activity: Activity) {
        mActivity = activity
        // The QQ login result is delivered to QqBindCallback, which is given this model.
        // Cancellation goes to EmptyCancelCallback.
        QqLoginManager.launchQQLogin(activity, QqBindCallback(this), EmptyCancelCallback())
    }


    fun launchWX() {
        // The WeChat API object is created from the application context, not from an activity.
        val mWxApi = WXAPIFactory.createWXAPI(RoarBaseApplication.getApplication(), "YOUR_WECHAT_APP_ID", true)
        if (mWxApi.isWXAppInstalled) {
            mWxApi.registerApp("YOUR_WECHAT_APP_ID")
            val req = SendAuth.Req()
            // The snsapi_userinfo scope asks WeChat for the user's profile. The state value is
            // sent back unchanged in the auth response.
            req.scope = "snsapi_userinfo"
            req.state = "17"
            mWxApi.sendReq(req)

        } else {
            // If WeChat is not installed, no request is sent and the user is asked to choose
            // another way.
            ToastUtils.showToast(R.string.wechat_not_detected_please_choose_another_login_mode)
        }
    }


    //开启/关闭CP首次
    fun setCPDlgSwitch(isCP: Boolean) {
        // For example, isCP = true sends false. The reply goes to SettingCallback with this model.
        AppApiRepository.setCPDlgSwitch(!isCP).enqueue(SettingCallback(this))//取反
    }
}
