/*
 * Click handler that, only while the activity's iceSvgaPlayed flag is false, sends the CpHelper
 * ice text as a chat message and then plays the ice animation; once the flag is true, clicks are
 * only recorded by the analytics agent.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.CpHelper;

class IceClickListener implements View.OnClickListener {
    final CpIdsCallback owner;

    IceClickListener(CpIdsCallback cpIdsCallback) {
        this.owner = cpIdsCallback;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (!this.owner.activity.iceSvgaPlayed) {
            this.owner.activity.sendTextMsg(CpHelper.getIceString());
            this.owner.activity.playIceSvga();
        }
    }
}
