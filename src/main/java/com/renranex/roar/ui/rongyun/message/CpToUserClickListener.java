/*
 * Click handler for the "to" user in a CP pair. It opens that user's profile page.
 */
package com.renranex.roar.ui.rongyun.message;

import android.app.Activity;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.CPUsers;
import com.renranex.roar.utils.UserHelper;

/**
 * Keeps the provider, the row view and the pair. Only the view's context and the pair's "to" user
 * are used.
 */
class  CpToUserClickListener implements View.OnClickListener {
    final CpRequestOkMessageProvider provider;
    final View view;
    final CPUsers cpUsers;

    CpToUserClickListener(CpRequestOkMessageProvider provider, View view, CPUsers cpUsers) {
        this.provider = provider;
        this.view = view;
        this.cpUsers = cpUsers;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Analytics hook first, matching the other instrumented listeners.
        VdsAgent.onClick(this, v);
        // Throws if the row's context is not an Activity.
        UserHelper.INSTANCE.enterUserPage((Activity)view.getContext(), cpUsers.getToUserInfo().getId(), "私聊");
    }
}
