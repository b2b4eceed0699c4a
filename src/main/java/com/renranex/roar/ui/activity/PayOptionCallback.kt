/*
 * Routes the chosen recharge channel to PayManager as a USER_NOBILITY payment tied to the JS pay
 * id.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.entity.JSPay
import com.renranex.roar.ui.dialog.RechargeSelectDialog
import unnamed.PayManager
import java.math.BigDecimal

class PayOptionCallback constructor(private val pay: JSPay) : RechargeSelectDialog.PayListener {

    override fun onAlipay(money: BigDecimal) {
        // Only the Alipay call takes a result callback, and EmptyResultCallback is passed.
        PayManager.payAli(money, PayManager.USER_NOBILITY, this.pay.id, EmptyResultCallback())
    }

    override fun onWebchatPay(money: BigDecimal) {
        PayManager.payWX(money, PayManager.USER_NOBILITY, this.pay.id)
    }

}
