/*
 * Opens the level page in BannerActivity. It passes the title 我的等级 and a click_url built from
 * UrlConfig.webHostAct with the page_level path and its target query.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig

internal class MyLevelClickListener(private val activity: MyActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val intent = Intent(activity, BannerActivity::class.java)
        intent.putExtra("title", "我的等级")
        intent.putExtra("click_url", "${UrlConfig.webHostAct}/page_level?target=page_level_details")
        // Started with plain startActivity, so MyActivity receives no result when the page closes.
        activity.startActivity(intent)
    }
}
