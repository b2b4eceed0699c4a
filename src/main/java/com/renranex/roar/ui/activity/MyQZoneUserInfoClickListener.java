/*
 * Opens UserInfoSettingActivity for the page's user once the page result has loaded. The intent
 * carries the user id under "userId". Under "result" it carries a SimpleUserResult holding the
 * nickname from the activity's getNickName and the avatar from the page result.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.SimpleUserResult;

class MyQZoneUserInfoClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    MyQZoneUserInfoClickListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Until the page result is set, clicks do nothing.
        if (this.activity.userPageResult != null) {
            Intent intent = new Intent(this.activity, UserInfoSettingActivity.class);
            intent.putExtra("userId", this.activity.userId);
            SimpleUserResult simpleUserResult = new SimpleUserResult();
            simpleUserResult.setNickname(this.activity.getNickName(this.activity.userPageResult));
            simpleUserResult.setAvatar(this.activity.userPageResult.getAvatar());
            intent.putExtra("result", simpleUserResult);
            this.activity.startActivity(intent);
        }
    }
}
