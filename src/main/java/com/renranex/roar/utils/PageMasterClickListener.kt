/*
 * Click handler that opens BannerActivity on a page whose URL is the master-page template filled
 * with the current user id, then records a tracking event.
 */
package com.renranex.roar.utils

import android.content.Context
import android.content.Intent
import android.view.View
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.growingBena.GrowingIOShitu
import com.renranex.roar.growingBena.GrowingUtils
import com.renranex.roar.ui.activity.BannerActivity

internal object PageMasterClickListener: View.OnClickListener{
    override fun onClick(v: View) {
        val url = String.format(UrlConfig.getPageMasterUrl(), UserHelper.getUserId())

        val context: Context? = v.context

        if(context!=null){
            val intent = Intent(v.context, BannerActivity::class.java)
            intent.putExtra("title", "师徒关系")
            intent.putExtra("click_url", url)
            intent.putExtra("false", false)
            context.startActivity(intent)
        }
        // Tracking runs even when the view has no context and no page was opened.
        GrowingUtils.track(GrowingIOShitu("个人中心"))
    }
}
