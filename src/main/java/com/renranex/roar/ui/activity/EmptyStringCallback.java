/*
 * Receives a string returned from a JavaScript call in BannerActivity and discards it, because
 * onValue does nothing.
 */
package com.renranex.roar.ui.activity;

import com.renranex.roar.ui.hybrid.JsReturnValueCallback;

class EmptyStringCallback implements JsReturnValueCallback<String> {
    final BannerActivity activity;

    EmptyStringCallback(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String value) {

    }
}
