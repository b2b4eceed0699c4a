/*
 * Opens the task center page in BannerActivity, passing a fixed title and
 * UrlConfig.noviceTaskDetailUrl as extras; unlike ExchangeClickListener it logs no event.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.ui.activity.BannerActivity

/**
 * 跳转到任务中心
 */
internal class TaskCenterClickListener(private val fragment: NewWalletDimensionalGemFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The fragment must be attached, since its context and startActivity are both needed.
        val intent = Intent(fragment.context, BannerActivity::class.java)
        intent.putExtra("title", "任务中心")
        intent.putExtra("click_url", UrlConfig.noviceTaskDetailUrl)
        fragment.startActivity(intent)
    }
}
