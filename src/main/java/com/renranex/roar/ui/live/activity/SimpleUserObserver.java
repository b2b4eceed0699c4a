/*
 * Reacts to a user lookup result on the admin screen: a found user opens the confirmation dialog,
 * otherwise a not-found toast is shown.
 */
package com.renranex.roar.ui.live.activity;

import androidx.lifecycle.Observer;

import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.utils.ToastUtils;

class SimpleUserObserver implements Observer<SimpleUserResult> {
    final SettingRoomAdminActivity activity;

    SimpleUserObserver(SettingRoomAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SimpleUserResult result) {
        // An id of 0 is treated as no user found.
        if (result.getId() != 0) {
            activity.showSecondConfig(String.valueOf(result.getId()), result.getNickname());
        } else {
            ToastUtils.showToast("没有找到该用户");
        }
    }
}
