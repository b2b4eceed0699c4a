package com.renranex.roar.ui.activity;

import unnamed.PayManager;

/**
 * Pay results are ignored; success and failure both do nothing.
 */
class BannerAlipayEmptyResultCallback implements PayManager.PayListener {
    final BannerAlipayListener host;

    BannerAlipayEmptyResultCallback(BannerAlipayListener host) {
        this.host = host;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed() {

    }
}
