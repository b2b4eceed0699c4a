/*
 * Pays for the nobility product tied to one JSPay entry, passing that entry's id to PayManager
 * over WeChat or Alipay, whichever the recharge dialog reports.
 */
package com.renranex.roar.ui.activity;

import com.renranex.roar.entity.JSPay;
import com.renranex.roar.ui.dialog.RechargeSelectDialog;

import java.math.BigDecimal;

import unnamed.PayManager;

class BannerPayListener implements RechargeSelectDialog.PayListener {
    final BannerActivity activity;
    final JSPay pay;

    BannerPayListener(BannerActivity activity, JSPay pay) {
        this.activity = activity;
        this.pay = pay;
    }

    @Override
    public void onWebchatPay(BigDecimal price) {
        PayManager payManager = PayManager.INSTANCE;
        // Each price tap sends the same JSPay id, so every payment from this listener is for that
        // one entry.
        payManager.payWX(price, payManager.getUSER_NOBILITY(), this.pay.getId());
    }

    @Override
    public void onAlipay(BigDecimal price) {
        PayManager payManager = PayManager.INSTANCE;
        // The Alipay result is routed to a BannerAlipayCallback holding this listener.
        payManager.payAli(price, payManager.getUSER_NOBILITY(), this.pay.getId(), new BannerAlipayCallback(this));
    }
}
