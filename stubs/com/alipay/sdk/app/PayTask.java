// Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask): billing, always unpaid here.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Answers every payment as not paid: the user is taken to have cancelled (resultStatus 6001), as
 * no Alipay app or server is present. Nothing is charged and no order is ever reported as paid.
 */
public class PayTask {
    private static final String NOT_PAID_STATUS = "6001";
    private static final String NOT_PAID_MEMO = "payment cancelled: Alipay is not available";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Runs on a worker thread in the caller; returns "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + NOT_PAID_STATUS + "};memo={" + NOT_PAID_MEMO + "};result={}";
    }

    public String getVersion() {
        return "standin";
    }
}
