/*
 * Opens the profile page of an invite card's sender when the avatar is tapped. It keeps the
 * sender's id as a string and the row's holder, and parses the id only at click time. It passes
 * "私聊" as the source.
 */
package com.renranex.roar.ui.rongyun.message;

import android.app.Activity;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.UserHelper;

class UserPageClickListener implements View.OnClickListener {
    final CpInviteClockProvider.CpInviteClockHolder holder;
    final String userId;
    final CpInviteClockProvider provider;

    UserPageClickListener(CpInviteClockProvider provider, String userId, CpInviteClockProvider.CpInviteClockHolder holder) {
        this.provider = provider;
        this.userId = userId;
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // parseInt throws NumberFormatException if the sender id is not a plain decimal integer.
        // For example, "1024" gives 1024.
        Integer targetUserId = Integer.valueOf(Integer.parseInt(this.userId));
        UserHelper userHelper = UserHelper.INSTANCE;
        // The avatar's context is cast to Activity, so the row must have been inflated with an
        // Activity context.
        userHelper.enterUserPage((Activity) this.holder.avatarIv.getContext(), targetUserId, "私聊");
    }
}
