/*
 * Click handler for the avatar on a CP request card. It opens the profile page of the request's
 * "to" user.
 */
package com.renranex.roar.ui.rongyun.message;

import android.app.Activity;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.CPRequest;
import com.renranex.roar.utils.UserHelper;

class CpRequestAvatarListener implements View.OnClickListener {
    final CpRequestMessageProvider provider;
    final View view;
    final CPRequest cpRequest;

    CpRequestAvatarListener(CpRequestMessageProvider provider, View view, CPRequest cpRequest) {
        this.provider = provider;
        this.view = view;
        this.cpRequest = cpRequest;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Logs the click with the analytics agent first.
        VdsAgent.onClick(this, v);

        // Needs the row's context to be an Activity for the cast. The id comes from the request's
        // "to" user, the same user the card displays.
        UserHelper.INSTANCE.enterUserPage((Activity) view.getContext(),
            cpRequest.getToUserInfo().getId(),"私聊");
    }
}
