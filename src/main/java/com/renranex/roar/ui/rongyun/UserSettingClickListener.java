/*
 * Opens UserInfoSettingActivity for the chat partner, passing the partner's id and full info
 * object as extras.
 */
package com.renranex.roar.ui.rongyun;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.activity.UserInfoSettingActivity;
import com.renranex.roar.utils.UserHelper;

/**
 * 用户设置点击监听类
 */
class UserSettingClickListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;

    UserSettingClickListener(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public  void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Until the partner info is loaded, the click does nothing, because both extras are built
        // from it.
        if(activity.targetUserInfo!=null) {
            Intent intent = new Intent(activity, UserInfoSettingActivity.class);
            intent.putExtra("userId", UserHelper.getSimpleUserId(activity.targetUserInfo));
            // Stored under the key result, so targetUserInfo must be a type that Intent extras
            // accept, such as Serializable or Parcelable.
            intent.putExtra("result", activity.targetUserInfo);
            activity.startActivity(intent);
        }
    }
}
