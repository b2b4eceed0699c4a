/*
 * Opens the in-app web page that explains intimacy relations, passing a title and a URL from
 * UrlConfig to BannerActivity.
 */
package com.renranex.roar.ui.fragment.qzone

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.ui.activity.BannerActivity

/**
 * 进入H5说明
 */
internal class IntimacyHelpClickListener(private val fragment: MyQZoneAboutFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        // The click is reported to the GrowingIO agent first.
        VdsAgent.onClick(this, v)
        val intent = Intent(fragment.context, BannerActivity::class.java)
        // The title extra reads "intimacy relation explanation".
        intent.putExtra("title", "亲密关系说明")
        intent.putExtra("click_url", UrlConfig.getIntimacyRelationUrl())
        fragment.startActivity(intent)
    }
}
