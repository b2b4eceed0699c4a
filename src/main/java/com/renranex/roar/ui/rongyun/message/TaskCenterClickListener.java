/*
 * Handles taps on the task-centre prompt in the low-balance row. It opens a BannerActivity titled
 * "任务中心" that loads the novice task detail URL from UrlConfig. Then it tracks the task-tip
 * analytics event.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.ui.activity.BannerActivity;
import com.renranex.roar.utils.AnalyticsEvents;

class TaskCenterClickListener implements View.OnClickListener{
    final EscortNoMoneyProvider owner;

    TaskCenterClickListener(EscortNoMoneyProvider escortDetailProvider) {
        this.owner=escortDetailProvider;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Context ctx = v.getContext();
        Intent intent = new Intent(ctx, BannerActivity.class);
        // BannerActivity receives its title and the page to load through these two extras.
        intent.putExtra("title", "任务中心");
        intent.putExtra("click_url", UrlConfig.getNoviceTaskDetailUrl());
        ctx.startActivity(intent);
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_ChatBalanceTipsTask());
    }
}
