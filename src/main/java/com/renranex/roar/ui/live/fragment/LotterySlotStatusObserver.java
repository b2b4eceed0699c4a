/*
 * Turns slot-status updates into the lottery countdown and slot view. An active status picks the
 * countdown length, preferring the per-user value stored in SpHelper over the server time. It
 * records whether that length is zero in LotteryDialog and in preferences, starts
 * LotteryCountdown, and adds the slot view. An inactive status publishes ISSUE_KEY_LOTTERY_SUCCESS
 * instead.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.SlotStatusResult;
import com.renranex.roar.ui.activity.LotteryCountdown;
import com.renranex.roar.ui.dialog.LotteryDialog;
import com.renranex.roar.utils.UserHelper;

import unnamed.LiveRoomMsgListBindingBase;
import unnamed.SpHelper;

/** Lottery slot status observer */
class LotterySlotStatusObserver implements androidx.lifecycle.Observer<SlotStatusResult> {
    final LiveRoomMsgListFragment fragment;

    LotterySlotStatusObserver(LiveRoomMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SlotStatusResult slotStatusData) {
        if (slotStatusData == null) return;

        if (slotStatusData.getStatus()) {
            // -1 is the default for a missing key, and any negative value falls back to the server
            // time. A stored 0 is kept, so it marks the countdown as complete.
            int time = SpHelper.getInt("lottery_down_time_count" + UserHelper.getUserId(), -1);

            if (time < 0) {
                time = slotStatusData.getTime();
            }

            LotteryDialog.Companion.setDownTimeComplete(time == 0);
            SpHelper.edit().putBoolean("lottery_down_time_complete" + UserHelper.getUserId(), time == 0).apply();

            // startDownTime is called only while isInstantiation() is false, so a repeated update
            // does not call it again.
            if (!LotteryCountdown.INSTANCE.isInstantiation()) {
                LotteryCountdown.INSTANCE.startDownTime(time);
            }

            ((LiveRoomMsgListBindingBase) this.fragment.binding).rechargeLayout.addSlotView(time);
            this.fragment.needShowRecharge = true;
        } else {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LOTTERY_SUCCESS);
        }
    }
}
