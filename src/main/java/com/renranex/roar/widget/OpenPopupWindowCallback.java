package com.renranex.roar.widget;

import com.renranex.roar.ui.hybrid.JsReturnValueCallback;

class OpenPopupWindowCallback implements JsReturnValueCallback<String> {
    final WebPopupWindow owner;

    OpenPopupWindowCallback(WebPopupWindow owner) {
        this.owner = owner;
    }

    /**
     * The page's answer to the notify call is not used.
     */
    @Override
    public void onValue(String value) {
    }
}
