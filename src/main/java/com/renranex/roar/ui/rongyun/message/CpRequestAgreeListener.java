/*
 * Click handler for the accept button of a CP request. A valid click sends an agree call for the
 * request's id, and CpAgreeCallback handles the response.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.result.CPRequest;
import com.renranex.roar.utils.ViewUtils;

class CpRequestAgreeListener implements View.OnClickListener  {
    final CpRequestMessageProvider provider;
    final CPRequest cpRequest;

    CpRequestAgreeListener(CpRequestMessageProvider provider, CPRequest cpRequest) {
        this.provider = provider;
        this.cpRequest = cpRequest;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // Clicks that ViewUtils rejects are dropped without sending anything, so a rejected tap
        // makes no network call.
        if (ViewUtils.isValidClick()) {
            // 同意cp请求
            AppApiRepository.agreeCpRequest(cpRequest.getRequestId()).enqueue(new CpAgreeCallback(this));
        }
    }
}
