/*
 * Opens the user page from a live room for the id that UserHelper.getUserId() returns, tagging the
 * room data card as the source. The dialog's context is cast to Activity, so a non-Activity
 * context makes the click throw ClassCastException.
 */
package com.renranex.roar.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.UserHelper;

class EnterUserPageClickListener implements View.OnClickListener {
    final MyDataCardDialog owner;

    EnterUserPageClickListener(MyDataCardDialog myDataCardDialog) {
        owner = myDataCardDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        UserHelper.INSTANCE.enterUserPageFromLive((Activity) owner.context, UserHelper.getUserId(), "房间资料卡");
    }
}
