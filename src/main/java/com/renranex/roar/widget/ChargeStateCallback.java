package com.renranex.roar.widget;

import com.renranex.roar.ui.hybrid.JsReturnValueCallback;

class ChargeStateCallback implements JsReturnValueCallback<String> {
    final WebPopupWindow owner;

    ChargeStateCallback(WebPopupWindow owner) {
        this.owner = owner;
    }

    /**
     * The page's answer to the notify call is not used.
     */
    @Override
    public void onValue(String value) {
    }
}
