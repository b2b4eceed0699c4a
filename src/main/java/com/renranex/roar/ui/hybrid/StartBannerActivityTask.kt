/*
 * Opens BannerActivity from the bridge's context, passing title, click_url and useRefresh as
 * Intent extras under those exact key names.
 */
package com.renranex.roar.ui.hybrid

import android.content.Intent
import com.renranex.roar.ui.activity.BannerActivity

internal class StartBannerActivityTask(
    private val host: JsBridge,
    private val title: String,
    private val clickUrl: String,
    private val useRefresh: Boolean
) : Runnable {
    override fun run() {
        val bannerIntent = Intent(host.mContext, BannerActivity::class.java)
        bannerIntent.putExtra("title", title)
        bannerIntent.putExtra("click_url", clickUrl)
        bannerIntent.putExtra("useRefresh", useRefresh)
        // No FLAG_ACTIVITY_NEW_TASK is set, so mContext needs to be an Activity for this start to
        // succeed.
        host.mContext.startActivity(bannerIntent)
    }
}
