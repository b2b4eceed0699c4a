/*
 * Click listener behind a confirm dialog. It opens BannerActivity titled with the task-centre
 * label and pointed at the novice-task URL from UrlConfig. It then dismisses the ConfirmDialog and
 * tracks a GrowingIO event.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.ui.activity.BannerActivity
import com.renranex.roar.utils.AnalyticsEvents

internal class TaskCenterClickListener(private val context: Context, private val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        val intent = Intent(context, BannerActivity::class.java)
        intent.putExtra("title", "任务中心")
        intent.putExtra("click_url", UrlConfig.getNoviceTaskDetailUrl())
        context.startActivity(intent)
        // The activity is started before the dialog is dismissed, and the analytics event is
        // tracked last.
        dialog.dismiss()
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_ChatupBalanceTipsTask())
    }
}
