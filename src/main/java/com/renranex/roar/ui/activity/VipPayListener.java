/*
 * Forwards the payment method picked in RechargeSelectDialog to the PayManager singleton, charging
 * the given amount for the VIP month-card product tagged with this JSPay's id. Only the Alipay
 * path passes a callback, a VipEmptyPayCallback built from this listener.
 */
package com.renranex.roar.ui.activity;

import com.renranex.roar.entity.JSPay;
import com.renranex.roar.ui.dialog.RechargeSelectDialog;

import java.math.BigDecimal;

import unnamed.PayManager;

class VipPayListener implements RechargeSelectDialog.PayListener {
    final JSPay pay;
    final BannerActivity activity;

    VipPayListener(BannerActivity activity, JSPay pay) {
        this.activity = activity;
        this.pay = pay;
    }

    @Override
    public void onWebchatPay(BigDecimal amount) {
        PayManager payManager = PayManager.INSTANCE;
        payManager.payWX(amount, payManager.getVIP_MONTH_CARD(), this.pay.getId());
    }

    @Override
    public void onAlipay(BigDecimal amount) {
        PayManager payManager = PayManager.INSTANCE;
        payManager.payAli(amount, payManager.getVIP_MONTH_CARD(), this.pay.getId(), new VipEmptyPayCallback(this));
    }
}
