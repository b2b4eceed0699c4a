/*
 * Opens BannerActivity when clicked, with the private_policy string as its title and
 * UrlConfig.announceUrl as its URL, following the same steps as the agreement listener.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.renranex.roar.config.UrlConfig
import com.draridex.hwpeiyuyin.R

internal class AboutPrivacyClickListener(
        private val activity: AboutActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, BannerActivity::class.java).apply {
            putExtra("title", activity.resources.getString(R.string.private_policy))
            putExtra("click_url", UrlConfig.announceUrl)
        })
    }
}
