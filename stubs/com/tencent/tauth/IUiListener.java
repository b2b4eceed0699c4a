// Stand-in for Tencent QQ Connect's result listener (com.tencent.tauth.IUiListener).
package com.tencent.tauth;

public interface IUiListener {
    /** response is a JSONObject for login. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
