/*
 * Click handler that opens BannerActivity on the nobility URL and then records a nobility tracking
 * event tagged with the personal center source.
 */
package com.renranex.roar.utils

import android.content.Intent
import android.view.View
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.growingBena.GrowingIONobility
import com.renranex.roar.growingBena.GrowingUtils
import com.renranex.roar.ui.activity.BannerActivity

object NobilityClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(v.context, BannerActivity::class.java)
        // The page address is passed under the click_url extra key.
        intent.putExtra("click_url", UrlConfig.getNobilityUrl())
        v.context.startActivity(intent)

        GrowingUtils.track(GrowingIONobility("个人中心"))
    }

}
