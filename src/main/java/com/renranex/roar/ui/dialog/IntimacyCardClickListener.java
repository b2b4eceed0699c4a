/*
 * Handles a tap on a relationship entry in a user card. It opens the related user's page from the
 * live room, then, when a relation type is present, sends a tracking event that labels the
 * relation. The card's context must be an Activity, or the cast throws ClassCastException.
 */
package com.renranex.roar.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.RelationshipResult;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;

class IntimacyCardClickListener implements View.OnClickListener {
    final UserCardDialog outer;
    final RelationshipResult relationResult;

    IntimacyCardClickListener(UserCardDialog userCardDialog, RelationshipResult item) {
        outer = userCardDialog;
        relationResult = item;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        UserHelper.INSTANCE.enterUserPageFromLive((Activity) outer.context, relationResult.getUser().getId(), "房间资料卡");

        if (relationResult.getRelationType()!= null && !TextUtils.isEmpty(relationResult.getRelationType())) {
            try {
                JSONObject object = new JSONObject();
                // Any type other than exactly "CP" is reported as 密友, including other casings such
                // as "cp".
                if ("CP".equals(relationResult.getRelationType())) {
                    object.put("IntimacyType", "CP");
                } else {
                    object.put("IntimacyType", "密友");
                }
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UserCard_Intimacy(), object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }    }
}
