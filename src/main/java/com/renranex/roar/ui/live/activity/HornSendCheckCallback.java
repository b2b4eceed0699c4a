/*
 * Runs after user info loads and decides whether a horn message may be sent. With a known,
 * non-negative balance and a horn price set, a price above the balance raises
 * ISSUE_KEY_ROOM_SPEAK_ERROR with that price; otherwise the content goes to the view model's
 * content check.
 */
package com.renranex.roar.ui.live.activity;

import android.text.TextUtils;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.utils.UserHelper;

class HornSendCheckCallback implements UserHelper.UserInfoCallback {

    final LiveRoomAudioViewModel viewModel;
    final String hornContent;

    HornSendCheckCallback(LiveRoomAudioViewModel viewModel, String hornContent) {
        this.viewModel = viewModel;
        this.hornContent = hornContent;
    }

    @Override
    public void onGetUserSuccess() {
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().getFinance() != null && UserHelper.getUserInfo().getFinance().getBalance() >= 0) {
            // With an empty price string, nothing happens at all.
            if (!TextUtils.isEmpty(viewModel.getHornPrice())) {
                // For example, a price of 10 against a balance of 8 raises the error, while 8
                // against 8 passes.
                if (viewModel.getHornPriceNum() > UserHelper.getUserInfo().getFinance().getBalance()) {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPEAK_ERROR, viewModel.getHornPrice());
                } else {
                    viewModel.requestShuMeiCheck(hornContent);

                }
            }
        } else {
            // A missing user, missing finance data or a negative balance also raises the speak
            // error.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPEAK_ERROR, viewModel.getHornPrice());
        }
    }
}
