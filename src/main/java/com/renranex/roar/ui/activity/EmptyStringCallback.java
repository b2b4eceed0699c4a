package com.renranex.roar.ui.activity;

import com.renranex.roar.ui.hybrid.ValueCallback2;

class EmptyStringCallback implements ValueCallback2<String> {
    final BannerActivity activity;

    EmptyStringCallback(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String value) {

    }
}
