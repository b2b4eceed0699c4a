package com.renranex.roar.ui.activity

import android.content.Context
import android.content.Intent

/**
 * A web page of the intimacy help, shown like any BannerActivity page under its own title.
 */
class GoodIntimacyDescActivity : BannerActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, GoodIntimacyDescActivity::class.java).apply {
                putExtra("click_url", url)
                putExtra("title", title)
            })
        }
    }
}
