/*
 * Shows or hides the mic seat list when the toggle changes, swaps the arrow icon to match, and
 * broadcasts the new state on ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND so observers can follow.
 * Checked means expanded: the list becomes VISIBLE with the right arrow, while unchecked makes it
 * INVISIBLE with the left arrow.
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

/**
 * 麦位列表开关监听器
 */
class MicListToggleListener implements CompoundButton.OnCheckedChangeListener {
    final LiveRoomMicSeatListFragmentV2 fragment;

    MicListToggleListener(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        if (isChecked) {
            // Views are looked up in the fragment's root view on every change, so the binding must
            // be set and must contain micList and expandArrowIcon.
            View micList = fragment.binding.rootView.findViewById(R.id.micList);
            micList.setVisibility(View.VISIBLE);
            // Each visibility change is reported to the GrowingIO agent right after it is applied.
            VdsAgent.onSetViewVisibility(micList, View.VISIBLE);
            ((ImageView) fragment.binding.rootView.findViewById(R.id.expandArrowIcon)).
                    setImageResource(R.drawable.wodi_right_arrow_icon);
            ObserverCenter.getInstance().notifyDataChanged(
                    IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND, true);
        } else {
            View micList = fragment.binding.rootView.findViewById(R.id.micList);
            // INVISIBLE rather than GONE keeps the list's space in the layout, so the views around
            // it do not shift when it collapses.
            micList.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(micList, View.INVISIBLE);
            ((ImageView) fragment.binding.rootView.findViewById(R.id.expandArrowIcon)).
                    setImageResource(R.drawable.wodi_left_arrow_icon);
            ObserverCenter.getInstance().notifyDataChanged(
                    IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND, false);
        }
    }
}
