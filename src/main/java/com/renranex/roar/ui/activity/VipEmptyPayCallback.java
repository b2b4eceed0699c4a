package com.renranex.roar.ui.activity;

import unnamed.PayManager;

/**
 * Pay callback tied to a VipPayListener. Success and failure are both ignored.
 */
class VipEmptyPayCallback implements PayManager.PayListener {
    final VipPayListener banner;

    VipEmptyPayCallback(VipPayListener listener) {
        this.banner = listener;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed() {
    }
}
