/*
 * Opens BannerActivity when clicked, passing the agreement_name string as its title and
 * UrlConfig.agreeUrl as its URL, using the AboutActivity for the context and the string lookup.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.renranex.roar.config.UrlConfig
import com.draridex.hwpeiyuyin.R

internal class AboutAgreementClickListener(
        private val activity: AboutActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, BannerActivity::class.java).apply {
            // The "title" and "click_url" keys are plain strings, so the started activity has to
            // read them under exactly these names.
            putExtra("title", activity.resources.getString(R.string.agreement_name))
            putExtra("click_url", UrlConfig.agreeUrl)
        })
    }
}
