/*
 * Handles exchange taps: the amount is checked against a minimum and the current income before the
 * view model exchanges it, and each tap is tracked.
 */
package com.renranex.roar.fragment

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.adapter.NewExchangeLoveAdapter
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ToastUtils

import org.json.JSONObject

/**
 * NewWalletTrueLoveFragment 兑换按钮监听器
 */
class WalletExchangeClickListener(private val fragment: NewWalletTrueLoveFragment) : NewExchangeLoveAdapter.ExchargeListener {

    override fun OnExchargeBtn(item: Long) {
        val incomeDetailResult =  fragment.viewModel.finance
        if (incomeDetailResult != null) {
            val income = incomeDetailResult.getIncome().toLong()
            LogUtils.d("exchange", "getAmount() = " + item)
            // For example 50 shows the minimum toast, and 500 with an income of 300 shows the
            // balance toast; the minimum check comes first.
            when {
                item < 100 -> ToastUtils.showToast("兑换分贝最少100起！")
                item > income -> ToastUtils.showToast("你的余额不足")
                else -> fragment.viewModel.exchange(item)
            }
        }

        // The event is sent even when validation fails or finance is null, with the same amount
        // under both keys.
        try {
            val eventDatas = JSONObject()
            eventDatas.put("LoveValue", item)
            eventDatas.put("Decibel", item) //分贝
            AbstractGrowingIO.getInstance()
                .track(AnalyticsEvents.getH_Exchange(), eventDatas)
        } catch (e: Exception) {
        }
    }

}
