package com.renranex.roar.ui.activity;

import com.renranex.roar.ui.hybrid.JsReturnValueCallback;

/**
 * A JsReturnValueCallback that does nothing, for calls that require one.
 */
class BannerValueCallback implements JsReturnValueCallback<String> {
    final BannerActivity activity;

    BannerValueCallback(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String value) {
        // The returned value is ignored.
    }
}
