/*
 * Second stage of the slot status check, which runs only when the first status came back false.
 * This response decides the final status that is posted to the message-list view model.
 */
package com.renranex.roar.ui.live.fragment;

import android.text.TextUtils;

import com.renranex.roar.result.GetEvaluateResult;
import com.renranex.roar.result.SlotStatusResult;

import unnamed.RoarCallback;

class EvaluateCallback extends RoarCallback<GetEvaluateResult> {
    EvaluateCallback(SlotStatusCheckTask slotTask) {
        this.slotTask = slotTask;
    }

    final SlotStatusCheckTask slotTask;

    @Override
    public void onSuccess(GetEvaluateResult result) {
        super.onSuccess(result);
        // A fresh result object is built, not the original one. A null result or an empty call id
        // gives status false; any non-empty call id gives status true with time 0.
        if (result == null || TextUtils.isEmpty(result.getCallId())) {
            SlotStatusResult statusResult = new SlotStatusResult();
            statusResult.setStatus(false);
            slotTask.slotCallback.viewModel.slotStatus.setValue(statusResult);
        } else {
            SlotStatusResult statusResult = new SlotStatusResult();
            statusResult.setStatus(true);
            statusResult.setTime(0);
            slotTask.slotCallback.viewModel.slotStatus.setValue(statusResult);
        }
    }
}
