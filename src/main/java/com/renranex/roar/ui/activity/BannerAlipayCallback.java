/*
 * Receives the Alipay result for a payment started by BannerPayListener and keeps that listener;
 * both callbacks return without further action.
 */
package com.renranex.roar.ui.activity;

import unnamed.PayManager;

class BannerAlipayCallback implements PayManager.PayListener {
    final BannerPayListener activity;

    BannerAlipayCallback(BannerPayListener listener) {
        this.activity = listener;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed() {
    }
}
