/*
 * Opens the invite-friends page in BannerActivity. It passes a page title and a click_url built
 * from UrlConfig.webHostAct plus the invite path and a titleBackground query.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig

internal class MyInviteClickListener(private val activity: MyActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val intent = Intent(activity, BannerActivity::class.java)
        intent.putExtra("title", "邀请好友得分贝")
        intent.putExtra("click_url", "${UrlConfig.webHostAct}/page_invite?titleBackground=FD2F5D")
        // Started with plain startActivity, so unlike the banner click, MyActivity gets no result
        // back.
        activity.startActivity(intent)
    }
}
