package com.renranex.roar.widget;

import com.renranex.roar.ui.hybrid.JsReturnValueCallback;

class NativeToJsCallback implements JsReturnValueCallback<String> {
    final WebPopupWindow owner;

    NativeToJsCallback(WebPopupWindow owner) {
        this.owner = owner;
    }

    /**
     * The page's answer to the notify call is not used.
     */
    @Override
    public void onValue(String value) {
    }
}
