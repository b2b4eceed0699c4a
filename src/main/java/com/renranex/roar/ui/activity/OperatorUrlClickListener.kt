/*
 * Clicks open BannerActivity from the phone-binding login screen and hand it the stored URL.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

/**
 * Opens the phone operator's service agreement page.
 */
internal class OperatorUrlClickListener(private val activity: ThirdLoginBindPhoneActivity, private val url: String?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The URL goes in as the "click_url" extra, even when null.
        activity.startActivity(Intent(activity, BannerActivity::class.java).putExtra("click_url", url))
    }
}
