/*
 * Outcome callbacks for one OneLoginUtils instance; PreGetTokenListener calls the two pre-fetch
 * methods.
 */
package com.renranex.roar.utils.onelogin;

import org.json.JSONObject;

public interface OneLoginListener {
    void onPreGetTokenSuccess(OneLoginUtils.PreGetTokenBean bean);
    void onPreGetTokenFailed();
    void onRequestTokenSuccess(OneLoginUtils.RequestTokenBean bean);
    void onRequestTokenFailed(JSONObject object);
}
