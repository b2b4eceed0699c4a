/*
 * Routes a gift-send response by its server code after the base handling runs. Code 0 reports
 * success to the listener, 1110 reports a low balance, and 4510 broadcasts the intimacy notice
 * with the server message. Only successful HTTP responses are examined.
 */
package com.renranex.roar.utils

import android.text.TextUtils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

class GiftSendCallback(val listener: GiftUtil.GiftSendCallback) :
    RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            when {
                response.body()?.code == 0 -> {
                    listener.onSendSuccess()
                    return
                }
                response.body()?.code == 1110 //充值提示
                -> listener.onBalancLower()
                response.body()?.code == 4510 //亲密度不够，拒绝发送
                -> {
                    ObserverCenter.getInstance()
                        .notifyDataChanged(IssueKey.ISSUE_INTIMACY_LEVEL_LOWER, response.body()?.serverMsg ?: "")
                    return
                }
            }

            // Reached for code 1110 and any unlisted code; a null body or empty serverMsg shows no
            // toast.
            if (!TextUtils.isEmpty(response.body()?.serverMsg)) ToastUtils.showToast(response.body()?.serverMsg)
        }
    }
}
