/*
 * JavaScript return-value callback for a RocketWebPopup whose onValue ignores every value.
 */
package com.renranex.roar.widget;

import com.renranex.roar.ui.hybrid.JsReturnValueCallback;

class WebValueCallback implements JsReturnValueCallback<String> {
    final RocketWebPopup owner;
    WebValueCallback(RocketWebPopup owner) {
        this.owner = owner;
    }
    @Override
    public void onValue(String value) {
    }
}
