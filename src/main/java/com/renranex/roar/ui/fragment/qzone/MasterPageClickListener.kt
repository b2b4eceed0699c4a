/*
 * Opens the master-apprentice relation web page for the profile's user in BannerActivity, with a
 * title built from the fragment's userSex text.
 */
package com.renranex.roar.ui.fragment.qzone

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.ui.activity.BannerActivity

/**
 * 师徒页面
 */
internal class MasterPageClickListener(private val fragment: MyQZoneAboutFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The user id fills the format placeholder of the page-master URL.
        val url = String.format(UrlConfig.getPageMasterUrl(), fragment.userId)
        // Nothing opens once the fragment is detached and its context is null.
        fragment.context?.let {
            val intent = Intent(fragment.context, BannerActivity::class.java)
            // The title is userSex followed by "的师徒关系".
            intent.putExtra("title", fragment.userSex + "的师徒关系")
            intent.putExtra("click_url", url)
            intent.putExtra("false", false)
            it.startActivity(intent)
        }
    }
}
