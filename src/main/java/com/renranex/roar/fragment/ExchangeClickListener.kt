/*
 * Opens BannerActivity on the UrlConfig.actGem page with a fixed title, then records a GrowingIO
 * event for the wallet exchange tap.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.growingBena.GrowingIOCiYuan
import com.renranex.roar.growingBena.GrowingUtils
import com.renranex.roar.ui.activity.BannerActivity

/**
 * 跳转兑换页面
 */
internal class ExchangeClickListener(private val fragment: NewWalletDimensionalGemFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        // VdsAgent.onClick reports the click to the GrowingIO SDK before any handling.
        VdsAgent.onClick(this, v)
        // fragment.context is used as the launch context, so the fragment must be attached when
        // tapped.
        val intent = Intent(fragment.context, BannerActivity::class.java)
        intent.putExtra("title", "次元商城")
        intent.putExtra("click_url", UrlConfig.actGem)
        fragment.startActivity(intent)
        GrowingUtils.track(GrowingIOCiYuan("钱包兑换"))
    }
}
