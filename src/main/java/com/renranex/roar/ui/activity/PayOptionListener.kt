/*
 * Routes the recharge dialog's payment choice to PayManager as a VIP_MONTH_CARD purchase for the
 * JSPay id. Alipay is given an EmptyPayCallback, while the WeChat call passes no callback.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.entity.JSPay
import com.renranex.roar.ui.dialog.RechargeSelectDialog

import java.math.BigDecimal

import unnamed.PayManager

class PayOptionListener(private val pay: JSPay) : RechargeSelectDialog.PayListener {
    override fun onAlipay(money: BigDecimal) {
        PayManager.payAli(
            money,
            PayManager.VIP_MONTH_CARD,
            pay.id,
            EmptyPayCallback()
        )
    }

    override fun onWebchatPay(money: BigDecimal) {
        PayManager.payWX(
            money,
            PayManager.VIP_MONTH_CARD,
            pay.id
        )
    }
}
