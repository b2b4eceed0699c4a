/*
 * Starts a recharge payment of the chosen amount with PayManager, by Alipay with a
 * RechargeAlipayNoOpCallback or by WeChat Pay without one.
 */
package com.renranex.roar.fragment

import com.renranex.roar.ui.dialog.RechargeSelectDialog
import unnamed.PayManager
import java.math.BigDecimal

class RechargeDialogCallback : RechargeSelectDialog.PayListener{
    override fun onAlipay(money: BigDecimal) {
        PayManager.payAli(money,PayManager.RECHARGE,null, RechargeAlipayNoOpCallback())
    }

    override fun onWebchatPay(money: BigDecimal) {
        PayManager.payWX(money,PayManager.RECHARGE,null)
    }

}
