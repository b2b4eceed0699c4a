/*
 * Routes a verify-code login response after the base RoarCallback handling. Code 0 either saves
 * the token and user info and then defers to LoginFirstTimeCallback, or calls doLoginSuccess. Any
 * other code dismisses the progress dialog.
 */
package com.renranex.roar.ui.viewmodule

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class VerifyCodeLoginCallback(val inputVerifyCodeViewModule: InputVerfiyCodeViewModule) : RoarCallback<AccessTokenResult>() {
    override fun onResponse(call: Call<AccessTokenResult>, response: Response<AccessTokenResult>) {
        super.onResponse(call, response)
        if (response?.body()?.code == 0) {
            // A null isFirstLogin takes the doLoginSuccess path.
            if (response.body()?.isFirstLogin == true) {
                // LoginFirstTimeCallback reaches the view module through this callback's
                // inputVerifyCodeViewModule.
                UserHelper.ChatPageRouter.saveTokenAndUserInfo(response, LoginFirstTimeCallback(this))
            } else {
                inputVerifyCodeViewModule.doLoginSuccess(response)
            }
        } else {
            
            // Only code 4002 sets verifyCodeErr from serverMsg and tracks a_Code_Wrong.
            if (response?.body()?.code == 4002) {
                inputVerifyCodeViewModule.verifyCodeErr.value = response?.body()?.serverMsg
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_Code_Wrong);
            }
            ToastUtils.dismissProgressDialog()
        }

    }
}
