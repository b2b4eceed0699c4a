/*
 * Interprets a gift send reply for 2xx responses only: code 0 notifies the send listener, and any
 * other code shows the server message if there is one. Either listener may be null and is then
 * skipped.
 */
package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

internal class GiftSendCallback(private val sendCallback: GiftVM.InteractiveMenuListener?, private val balanceCallback: GiftVM.BalanceLowListener?) : RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            if (response.body()?.code == 0) {
                sendCallback?.onSendSeccess()
            } else {
                // Code 1110 also goes to the balance listener, and the server message toast still
                // follows it.
                if (response.body()?.code == 1110) {
                    balanceCallback?.onBalancLower()
                }
                if(!TextUtils.isEmpty(response.body()?.serverMsg)){
                    ToastUtils.showToast(response.body()?.serverMsg)
                }
            }
        }
    }
}
