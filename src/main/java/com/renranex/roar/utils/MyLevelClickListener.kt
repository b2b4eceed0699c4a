/*
 * Stateless singleton click handler that opens BannerActivity on the level details web page, built
 * from UrlConfig's web host plus a fixed path and query, then records the "G_MyLevelPage" event.
 */
package com.renranex.roar.utils

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.ui.activity.BannerActivity

internal object MyLevelClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val intent = Intent(context, BannerActivity::class.java)
        intent.putExtra("title", "我的等级")
        intent.putExtra("click_url", UrlConfig.getWebHostAct() + "/page_level?target=page_level_details&titleBackground=202125")
        v.context.startActivity(intent)
        AbstractGrowingIO.getInstance().track("G_MyLevelPage")
    }
}
