/*
 * Opens BannerActivity on the invite web page, passing a title and a URL built from the web host.
 * It then records the invite-page click through GrowingTracker.
 */
package com.renranex.roar.utils

import android.content.Intent
import android.view.View
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.ui.activity.BannerActivity

internal object InvitePageClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(v.context, BannerActivity::class.java)
        intent.putExtra("title", "邀请好友得分贝")
        intent.putExtra("click_url", UrlConfig.getWebHostAct() + "/page_invite?titleBackground=FD2F5D")
        v.context.startActivity(intent)
        GrowingTracker.clickInvitePage("个人中心")
    }
}
