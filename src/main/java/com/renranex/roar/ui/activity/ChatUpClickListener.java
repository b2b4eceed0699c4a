/*
 * Handles the greeting button on a profile page. It hides the like layout, asks the
 * MyQzoneViewModel to send a chat-up to the shown user, and records an analytics event whose
 * property says whether the loaded user page result is marked as an escort.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.viewmodule.MyQzoneViewModel;
import com.renranex.roar.utils.AnalyticsEvents;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityMyQzoneBinding;

class ChatUpClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    ChatUpClickListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //点击了招呼
        ((ActivityMyQzoneBinding)activity.binding).likeLayout.setVisibility(View.GONE);
        // Mirrors the visibility change to the VdsAgent tracker right after it is set.
        VdsAgent.onSetViewVisibility(((ActivityMyQzoneBinding)activity.binding).likeLayout, View.GONE);
        ((MyQzoneViewModel) activity.viewModel).chatUp(activity.userId);
        try {
            JSONObject object = new JSONObject();
            // A missing userPageResult is treated like a non-escort one, so the property is "否" in
            // both cases.
            if (activity.userPageResult != null && activity.userPageResult.isEscort()){
                object.put("CertifiedCompany","是");
            }else {
                object.put("CertifiedCompany","否");
            }
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_HomePage_ChatUpButton(),object);
        }catch (JSONException e){
            e.printStackTrace();
        }

    }
}
