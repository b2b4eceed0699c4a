/*
 * Shows the share tip under the title at most once a calendar day for each user, then hides it
 * after three seconds. A stored timestamp is checked against the current day.
 */
package com.renranex.roar.ui.live.fragment;

import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.utils.TimeUtils;
import com.renranex.roar.utils.UserHelper;

import unnamed.SpHelper;
import android.view.View;

class ShareTipsRunnable implements Runnable {
    final LiveRoomTitleFragment fragment;

    ShareTipsRunnable(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            // The timestamp key includes the user id, so each account keeps its own record. It
            // defaults to 0 if the tip was never shown.
            long remainTime = SpHelper.getLong("show_share_tips_time_" + UserHelper.getUserId(), 0L);
            if (!TimeUtils.isTheSameDay(remainTime)) {
                if (this.fragment.binding.thirdTitle != null) {
                    TextView thirdTitle = this.fragment.binding.thirdTitle;
                    this.fragment.binding.thirdTitle.setVisibility(View.VISIBLE);
                    // The visibility change is also reported to the GrowingIO agent.
                    VdsAgent.onSetViewVisibility(thirdTitle, View.VISIBLE);
                    // HideTextRunnable runs after 3000 ms and is given this runnable.
                    this.fragment.binding.thirdTitle.postDelayed(new HideTextRunnable(this), 3000);
                }
                // The timestamp is saved even when the title view is null, so the day counts as
                // used.
                SpHelper.edit().putLong("show_share_tips_time_" + UserHelper.getUserId(), System.currentTimeMillis()).commit();
            } else if (this.fragment.binding.thirdTitle != null) {
                TextView thirdTitle = this.fragment.binding.thirdTitle;
                this.fragment.binding.thirdTitle.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(thirdTitle, View.GONE);
            }
        }
    }
}
