/*
 * Validates an amount picked in the exchange adapter against the view model's finance income, then
 * either warns by toast or asks the view model to exchange, and afterwards reports the amount to
 * analytics.
 */
package com.renranex.roar.ui.activity

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.adapter.ExchangeLoveAdapter
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ToastUtils

import org.json.JSONObject

class ExchangeBtnListener(private val activity: ExchangeLoveActivity) : ExchangeLoveAdapter.OnExchargeListener {
    override fun OnExchargeBtn(value: Long) {
        // If finance is null, no exchange or toast happens, but the analytics event below is
        // still sent.
        activity.viewModel.finance?.apply {
            val love = this.income.toLong()
            LogUtils.d("exchange", "getAmount() = $value")
            // Checks run in order, so the minimum wins: with income 50, an amount of 80 gets the
            // minimum message, 120 gets the balance message, and 50 is exchanged.
            when {
                value < 100 -> {
                    ToastUtils.showToast("兑换分贝最少100起！")
                }
                value > love -> {
                    ToastUtils.showToast("你的余额不足")
                }
                else -> {
                    activity.viewModel.exchange(value)
                }
            }
        }
        // Analytics errors are swallowed so they cannot affect the exchange; the same value goes
        // into both fields.
        try {
            val body = JSONObject()
            body.put("LoveValue", value)
            body.put("Decibel", value)
            AbstractGrowingIO.getInstance()?.track(AnalyticsEvents.getH_Exchange(), body)
        }catch (e:Exception){}
    }
}
