/*
 * Click handler that opens BannerActivity with a fixed title and the intimacy relation URL from
 * UrlConfig, passed as the title and click_url extras.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

import com.renranex.roar.config.UrlConfig

class MyIntimacyDescClickListener(val activity: MyIntimacyDescActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        val intent = Intent(activity, BannerActivity::class.java).apply {
            putExtra("title", "亲密关系说明")
            putExtra("click_url", UrlConfig.getIntimacyRelationUrl())
        }
        activity.startActivity(intent)
    }
}
