/*
 * Payment listener that forwards the chosen amount and its fixed orderId to PayManager with
 * GOODS_PACK, via payAli with an EmptyCallback, or via payWX after logging the amount.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.utils.LogUtils
import java.math.BigDecimal
import unnamed.PayManager

internal class PayCallbackImpl(private val orderId: String) : RechargeSelectDialog.PayListener {
    override fun onAlipay(money: BigDecimal) {
        PayManager.payAli(money, PayManager.GOODS_PACK, orderId, EmptyCallback())
    }

    override fun onWebchatPay(money: BigDecimal) {
        LogUtils.i("xxxx", "money=$money")
        PayManager.payWX(money, PayManager.GOODS_PACK, orderId)
    }
}
