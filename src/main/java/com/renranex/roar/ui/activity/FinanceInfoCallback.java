/*
 * Callback for a finance-info request made from BannerActivity. On success it hands the
 * payment-type remark info to RechargeSelectDialog through a static setter. On failure it sets
 * that info to null, so a failure clears any value left by an earlier success.
 */
package com.renranex.roar.ui.activity;

import com.renranex.roar.result.FinanceInfoResult;
import com.renranex.roar.ui.dialog.RechargeSelectDialog;

import unnamed.RoarCallback;

class FinanceInfoCallback extends RoarCallback<FinanceInfoResult> {
    final BannerActivity activity;

    FinanceInfoCallback(BannerActivity  bannerActivity) {
        activity = bannerActivity ;
    }

    @Override
    public void onFail(FinanceInfoResult financeInfoResult) {
        super.onFail(financeInfoResult);
        RechargeSelectDialog.setInfo(null);
    }

    @Override
    public void onSuccess(FinanceInfoResult financeInfoResult) {
        super.onSuccess(financeInfoResult);
        // Runs after RoarCallback's own success handling in super.
        RechargeSelectDialog.setInfo(financeInfoResult.getPayTypeRemarkInfo());
    }
}
