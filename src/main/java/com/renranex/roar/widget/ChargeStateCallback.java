package com.renranex.roar.widget;

import com.renranex.roar.ui.hybrid.ValueCallback2;

class ChargeStateCallback implements ValueCallback2<String> {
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
