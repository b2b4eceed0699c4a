/*
 * Shows the novice recharge gift pack in the recharge layout while the offer still has time and
 * count left; otherwise it only clears needShowRecharge.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.result.NoviceRechargeGiftPackageResult;

import unnamed.LiveRoomMsgListBindingBase;

class NoviceRechargeObserver implements androidx.lifecycle.Observer<NoviceRechargeGiftPackageResult> {
    final LiveRoomMsgListFragment fragment;

    NoviceRechargeObserver(LiveRoomMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(NoviceRechargeGiftPackageResult result) {
        // A null result, no remaining time or no remaining count each mean there is no offer. For
        // example, remain_time 0 with remain_count 3 still takes this branch. Only the flag
        // changes here, and the layout's visibility is left as it was.
        if (result == null || result.getRemain_time() <= 0 || result.getRemain_count() <= 0) {
            this.fragment.needShowRecharge = false;
        } else {
            FrameLayout layout = ((LiveRoomMsgListBindingBase) this.fragment.binding).rechargeLayout;
            layout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layout, View.VISIBLE);
            ((LiveRoomMsgListBindingBase) this.fragment.binding).rechargeLayout.addChargeView(result);
            this.fragment.needShowRecharge = true;
            // Called only after the view is added and the flag is set.
            this.fragment.reportGiftPackCountDownStart();
        }
    }
}
