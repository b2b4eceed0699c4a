/*
 * On click, opens BannerActivity from the owning WithDrawLoveActivity with a click_url extra
 * pointing at monkey-m.html under UrlConfig.webHost.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig

class MonkeyBannerClickListener(private val activity: WithDrawLoveActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val monkeyIntent = Intent(activity, BannerActivity::class.java)
        // The host is read at click time, so the URL follows the current value of
        // UrlConfig.webHost.
        monkeyIntent.putExtra("click_url", "${UrlConfig.webHost}/monkey-m.html")
        activity.startActivity(monkeyIntent)
    }

}
