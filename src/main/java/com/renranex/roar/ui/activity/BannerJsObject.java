/*
 * Intercepts calls from page JavaScript into native code for BannerActivity. A JSON message whose
 * action is open_share opens the activity's share dialog and returns a serialized model with code
 * 1. Every other message goes to ReactJSObject's own handling.
 */
package com.renranex.roar.ui.activity;

import android.app.Activity;

import com.renranex.roar.entity.ReactJSObject;
import com.renranex.roar.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class BannerJsObject extends ReactJSObject {
    final BannerActivity activity;

    BannerJsObject(BannerActivity bannerActivity, Activity act) {
        super(act);
        activity = bannerActivity;
    }

    @Override
    public String callNativeImpl(String info) {
        ReactDataModel dataModel = new ReactDataModel();
        dataModel.setCode(1);
        String action = null;
        try {
            JSONObject jsonObject = new JSONObject(info);
            // If the JSON cannot be parsed, the stack trace is printed and action stays null.
            // optString yields an empty string when the key is absent. Neither case matches
            // open_share, so both fall through to the superclass.
            action = jsonObject.optString("action");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("open_share".equals(action)) {
            activity.showSelectDialog();
            return JsonUtils.toJsonString(dataModel);
        }
        return super.callNativeImpl(info);
    }
}
