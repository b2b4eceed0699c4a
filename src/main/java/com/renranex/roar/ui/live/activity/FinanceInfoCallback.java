/*
 * Network callback that hands the pay-type remark info from a finance result to
 * RechargeSelectDialog, or sets it to null when the request fails, so a failed request leaves no
 * earlier text in place.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.FinanceInfoResult;
import com.renranex.roar.ui.dialog.RechargeSelectDialog;

import unnamed.RoarCallback;

class FinanceInfoCallback extends RoarCallback<FinanceInfoResult> {
    final LiveAudioRoomActivity activity;

    FinanceInfoCallback(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    public void onSuccess(FinanceInfoResult financeInfoResult) {
        // The parent handling runs before the dialog info is set, in both branches.
        super.onSuccess(financeInfoResult);
        RechargeSelectDialog.setInfo(financeInfoResult.getPayTypeRemarkInfo());
    }

    @Override
    public void onFail(FinanceInfoResult financeInfoResult) {
        super.onFail(financeInfoResult);
        RechargeSelectDialog.setInfo(null);
    }
}
