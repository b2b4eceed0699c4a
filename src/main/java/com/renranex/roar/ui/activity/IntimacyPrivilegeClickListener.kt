/*
 * Clicking opens BannerActivity on the intimacy-privilege page and then sends an analytics event
 * tagged with the personal-centre source.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

import com.renranex.roar.config.APIConfig
import com.renranex.roar.growingBena.GrowingIOIntimacy
import com.renranex.roar.growingBena.GrowingUtils

class IntimacyPrivilegeClickListener(private val activity: MyIntimacyDescActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val url = APIConfig.getPageIntimacyLimitUrl()
        // Fills the URL template's placeholders with 1 and an empty string.
        val finalNewUrl = String.format(url, 1, "")
        val intent = Intent(activity, BannerActivity::class.java)
        intent.putExtra("title", "亲密关系特权")
        intent.putExtra("click_url", finalNewUrl)
        intent.putExtra("false", true)
        activity.startActivity(intent)

        var bena =GrowingIOIntimacy("个人中心")
        GrowingUtils.track(bena)
    }

}
