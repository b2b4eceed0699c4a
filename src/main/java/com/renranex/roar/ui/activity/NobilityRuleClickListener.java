/*
 * Asks the web page to show its nobility rules. It builds a JSON message whose action is
 * native:showNobilityRule and broadcasts it through ObserverCenter under
 * ISSUE_NOTIFY_NATIVE_TO_JS.
 */
package com.renranex.roar.ui.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ViewClickListener;
import unnamed.ViewWrapper;

class NobilityRuleClickListener implements ViewClickListener {
    final BannerActivity activity;

    NobilityRuleClickListener(BannerActivity bannerActivity) {
        activity = bannerActivity;
    }

    @Override
    public void onClick(ViewWrapper view) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "native:showNobilityRule");
            // The string sent is {"action":"native:showNobilityRule"}.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_NOTIFY_NATIVE_TO_JS, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
