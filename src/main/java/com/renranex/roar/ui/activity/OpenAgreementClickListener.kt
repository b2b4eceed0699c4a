/*
 * Opens the agreement page on click by starting BannerActivity with UrlConfig.agreeUrl passed as
 * the click_url extra.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.renranex.roar.config.UrlConfig

class OpenAgreementClickListener internal constructor(private var activity: RegisterNewActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        val intent  = Intent(activity, BannerActivity::class.java)
        intent.putExtra("click_url", UrlConfig.agreeUrl);
        activity?.startActivity(intent)
    }
}
