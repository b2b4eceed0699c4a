/*
 * Click handler that opens the profile page of the user in the given RelationshipResult, going
 * through UserHelper.enterUserPageFromLive with the room data card label as the source.
 */
package com.renranex.roar.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.RelationshipResult;
import com.renranex.roar.utils.UserHelper;

/**
 * 跳转到用户主页
 */
class UserPageClickListener implements View.OnClickListener {
    final RelationshipResult result;
    final MyDataCardDialog holder;

    UserPageClickListener(MyDataCardDialog holder, RelationshipResult result){
        this.holder = holder;
        this.result = result;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // holder.context must be an Activity or the cast throws ClassCastException, and
        // result.getUser() must not be null when clicked.
        UserHelper.INSTANCE.enterUserPageFromLive((Activity) holder.context, result.getUser().getId(), "房间资料卡");
    }
}
