/*
 * Hands each HTTP response of a one-login phone binding, successful or not, to
 * BindPhoneViewModule.responseForPhone. This happens after the RoarCallback handling and a log
 * line with the bind flag, and the response is judged there.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class OneLoginBindPhoneCallback(private val bindPhoneViewModule: BindPhoneViewModule, private val oneLoginToken: String,
                                private val bind: Boolean) : RoarCallback<AccessTokenResult>() {
    override fun onResponse(call: Call<AccessTokenResult>, response: Response<AccessTokenResult>) {
        super.onResponse(call, response)
        LogUtils.i("xxxx", "bindPhoneWithOneLogin    bind=$bind")
        bindPhoneViewModule.responseForPhone(response)
    }

    /**
     * The superclass onFailure is not called here, so a network error produces only this toast.
     */
    override fun onFailure(call: Call<AccessTokenResult>, t: Throwable) {
        ToastUtils.showToast("QQ绑定手机失败")
    }
}
