package com.renranex.roar.ui.activity

import com.renranex.roar.ui.dialog.RechargeSelectDialog
import unnamed.PayManager
import java.math.BigDecimal

class PayGoodsPackOptionListener(private val goodsTag: String) : RechargeSelectDialog.PayListener {
    override fun onAlipay(money: BigDecimal) {
        PayManager.payAli(money, PayManager.GOODS_PACK, goodsTag, NoOpCallback())
    }

    /**
     * Unlike the Alipay path, WeChat is given no result callback here.
     */
    override fun onWebchatPay(money: BigDecimal) {
        PayManager.payWX(money, PayManager.GOODS_PACK, goodsTag)
    }

}
