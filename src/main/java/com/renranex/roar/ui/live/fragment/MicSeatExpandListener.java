/*
 * Responds to the mic-seat expand toggle inside the fragment's spyMicSeatLayout. When checked, it
 * shows the micList view, sets the right arrow and publishes true on
 * ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND. When unchecked, it makes the list INVISIBLE, sets the
 * left arrow and publishes false.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.draridex.hwpeiyuyin.R;

class MicSeatExpandListener implements CompoundButton.OnCheckedChangeListener {
    final LiveRoomMicSeatListFragmentV2 fragment;

    MicSeatExpandListener(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reports the check change to the GrowingIO agent before the UI is updated.
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        if (isChecked) {
            View view = fragment.binding.spyMicSeatLayout.findViewById(R.id.micList);
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            ImageView arrowIcon = fragment.binding.spyMicSeatLayout.findViewById(R.id.expandArrowIcon);
            arrowIcon.setImageResource(R.drawable.wodi_right_arrow_icon);
            // Publishing the new state lets other ObserverCenter observers follow whether the
            // seats are expanded.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND, true);
        } else {
            View view = fragment.binding.spyMicSeatLayout.findViewById(R.id.micList);
            // INVISIBLE rather than GONE, so the collapsed list keeps its layout space.
            view.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(view, View.INVISIBLE);
            ImageView arrowIcon = fragment.binding.spyMicSeatLayout.findViewById(R.id.expandArrowIcon);
            arrowIcon.setImageResource(R.drawable.wodi_left_arrow_icon);
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND, false);
        }
    }
}
