/*
 * Sends recharge dialog payment choices to PayManager as GOODS_PACK purchases tagged with
 * orderTag. Alipay gets a NoOpCallback and WeChat gets no callback; the money comes from the
 * dialog rather than from amount.
 */
package com.renranex.roar.fragment

import com.renranex.roar.ui.dialog.RechargeSelectDialog
import java.math.BigDecimal
import unnamed.PayManager

class PayMethodListener internal constructor(private val amount: Double, private val orderTag: String) : RechargeSelectDialog.PayListener {

    @Override
    override fun onAlipay(money: BigDecimal) {
        PayManager.payAli(money, PayManager.GOODS_PACK, orderTag, NoOpCallback())
    }

    @Override
    override fun onWebchatPay(money: BigDecimal) {
        PayManager.payWX(money, PayManager.GOODS_PACK, orderTag)
    }

}
