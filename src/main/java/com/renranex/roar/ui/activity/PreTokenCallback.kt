/*
 * Forwards the pre-token fetch outcome to RegisterNewActivity and logs each outcome under the
 * "nnnn" tag. On success, only the event is forwarded, without the token bean.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.onelogin.OneLoginUtils

class PreTokenCallback(private val activity: RegisterNewActivity) : OneLoginUtils.PreGetTokenCallback{
    override fun onGetPreTokenFaild() {
        activity.onPreGetTokenFailed()
        LogUtils.i("nnnn", "RegisterNewActivity  onGetPreTokenFaild()")
    }

    override fun onGetPreTokenSuccess(tokenBean: OneLoginUtils.PreGetTokenBean) {
        activity.onPreGetTokenSuccess()
        LogUtils.i("nnnn", "RegisterNewActivity  onGetPreTokenSuccess()")
    }

}
