/*
 * Follows the user shown on the card through the room's view model. The click is reported to
 * VdsAgent first.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class UserCardFollowClickListener implements View.OnClickListener {
    final UserCardDialog outer;

    UserCardFollowClickListener(UserCardDialog userCardDialog) {
        outer = userCardDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // userId is read at click time, not captured at construction. This listener does not
        // dismiss the card.
        outer.audioRoomViewModel.addFollowUser(false, outer.userId);//房间内关注
    }
}
