/*
 * Maps a Boolean onto the recharge layout. True only clears needShowRecharge. False makes the
 * layout visible, adds a charge view without a gift package result, and sets needShowRecharge.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;

import unnamed.LiveRoomMsgListBindingBase;

/** Recharge visibility observer */
class RechargeVisibilityObserver implements androidx.lifecycle.Observer<Boolean> {
    final LiveRoomMsgListFragment fragment;

    RechargeVisibilityObserver(LiveRoomMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean visible) {
        if (visible) {
            this.fragment.needShowRecharge = false;
        } else {
            FrameLayout layout = ((LiveRoomMsgListBindingBase) this.fragment.binding).rechargeLayout;
            layout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layout, View.VISIBLE);
            ((LiveRoomMsgListBindingBase) this.fragment.binding).rechargeLayout.addChargeView(null);
            this.fragment.needShowRecharge = true;
        }
    }
}
