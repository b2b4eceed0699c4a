/*
 * On click, reports the click to VdsAgent and opens BannerActivity from MyActivity. The nobility
 * URL from UrlConfig is passed as the click_url extra.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig

class NobilityBannerClickListener(private val activity: MyActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val intent = Intent(activity, BannerActivity::class.java)
        intent.putExtra("click_url", UrlConfig.getNobilityUrl())
        activity.startActivity(intent)
    }
}
