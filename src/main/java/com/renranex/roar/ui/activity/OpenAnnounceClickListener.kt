/*
 * Opens the announcement page on click, starting BannerActivity from the registration screen with
 * UrlConfig.announceUrl as the click_url extra.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.renranex.roar.config.UrlConfig

/** 打开公告
 */
class OpenAnnounceClickListener internal constructor(private var activity: RegisterNewActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        val intent  = Intent(activity, BannerActivity::class.java)
        intent.putExtra("click_url", UrlConfig.announceUrl);
        activity.startActivity(intent)
    }
}
