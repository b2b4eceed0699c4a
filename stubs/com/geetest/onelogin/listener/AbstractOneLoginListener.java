// Stand-in for GeeTest OneLogin's result listener (com.geetest.onelogin.listener.AbstractOneLoginListener).
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    /** Receives every pre-fetch or token result as JSON; "status" 200 means success. */
    public abstract void onResult(JSONObject jsonObject);
}
