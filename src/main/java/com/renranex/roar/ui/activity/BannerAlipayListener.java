/*
 * Starts a week-card payment for the chosen price through PayManager's shared instance, over
 * WeChat or Alipay depending on which recharge-dialog callback fires, and sends no item id.
 */
package com.renranex.roar.ui.activity;

import com.renranex.roar.ui.dialog.RechargeSelectDialog;

import java.math.BigDecimal;

import unnamed.PayManager;

class BannerAlipayListener implements RechargeSelectDialog.PayListener {
    final BannerActivity activity;

    BannerAlipayListener(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWebchatPay(BigDecimal price) {
        PayManager payManager = PayManager.INSTANCE;
        payManager.payWX(price, payManager.getWEEK_CARD(), null);
    }

    @Override
    public void onAlipay(BigDecimal price) {
        PayManager payManager = PayManager.INSTANCE;
        // Only the Alipay call gets a result callback; the WeChat call above passes none.
        payManager.payAli(price, payManager.getWEEK_CARD(), null, new BannerAlipayEmptyResultCallback(this));
    }
}
