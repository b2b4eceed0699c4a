/*
 * Rebuilds UserCardDialog's center area from an interactive-menu response, then shows the card; it
 * runs on the main thread. The container is cleared first, then one of two prebuilt center views
 * is initialized and added. Any pending follow state is then applied and cleared.
 */
package com.renranex.roar.ui.dialog;

import android.text.TextUtils;

import com.renranex.roar.result.InteractiveMenuListResult;
import com.renranex.roar.utils.RoomStateHolder;

import retrofit2.Response;

class MenuResultRunnable implements Runnable {
    final InteractiveMenuCallback owner;
    final Response response;

    MenuResultRunnable(InteractiveMenuCallback callback, Response response) {
        this.owner = callback;
        this.response = response;
    }

    @Override
    public void run() {
        owner.owner.userCardCenter.removeAllViews();
        InteractiveMenuListResult result = (InteractiveMenuListResult) response.body();
        // A null result, or a missing or empty item list, counts as no interactions and gets the
        // plain centerView with false.
        if(null == result || null == result.getItems() || result.getItems().size() <= 0) {
            // 无互动
            owner.owner.initCenterView(owner.owner.centerView, false);

            owner.owner.userCardCenter.addView(owner.owner.centerView);
        } else {
            // Any items set the interaction-animation flag, but centerNewView is used only when
            // the card's user is on mic.
            RoomStateHolder.INSTANCE.setHudongSvgaFlag(true);
            // 交互动作
            if(owner.owner.assertUserOnMic(owner.owner.userId)) {      // 用户在麦上
                owner.owner.initCenterView(owner.owner.centerNewView, true);

                owner.owner.userCardCenter.addView(owner.owner.centerNewView);
            } else {                                // 用户不在麦上
                owner.owner.initCenterView(owner.owner.centerView, false);

                owner.owner.userCardCenter.addView(owner.owner.centerView);
            }
        }

        // A non-empty state is applied once, then reset to "" so the next run skips it. Any value
        // other than "true", such as "false", calls updateFollowStatus(false).
        if(!TextUtils.isEmpty(owner.owner.addFollowState)) {
            boolean flag = "true".equals(owner.owner.addFollowState);

            owner.owner.updateFollowStatus(flag);

            owner.owner.addFollowState = "";
        }

        owner.owner.show();
    }
}
