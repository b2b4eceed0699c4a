/*
 * Recharge dialog pay listener: both channels send the chosen amount to PayManager with WEEK_CARD
 * and null, and only Alipay also passes a NoOpCallback.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.ui.dialog.RechargeSelectDialog
import java.math.BigDecimal
import unnamed.PayManager

class PayChannelListener : RechargeSelectDialog.PayListener {
    override fun onAlipay(money: BigDecimal) {
        PayManager.payAli(money, PayManager.WEEK_CARD, null, NoOpCallback())
    }

    override fun onWebchatPay(money: BigDecimal) {
        PayManager.payWX(money, PayManager.WEEK_CARD, null)
    }
}
