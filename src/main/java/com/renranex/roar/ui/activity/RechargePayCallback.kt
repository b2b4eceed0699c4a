/*
 * Sends the recharge dialog's chosen amount to PayManager with the RECHARGE type; onWebchatPay
 * calls payWX with a null listener, and onAlipay gives payAli an EmptyPayCallback.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.ui.dialog.RechargeSelectDialog
import unnamed.PayManager
import java.math.BigDecimal

class RechargePayCallback : RechargeSelectDialog.PayListener {

    override fun onWebchatPay(money: BigDecimal) {
        PayManager.payWX(money, PayManager.RECHARGE, null)
    }

    override fun onAlipay(money: BigDecimal) {
        PayManager.payAli(money, PayManager.RECHARGE, null, EmptyPayCallback())
    }
}
