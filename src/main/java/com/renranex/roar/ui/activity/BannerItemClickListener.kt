/*
 * Opens the tapped banner's jump_url in BannerActivity, passed as the click_url extra and started
 * for a result with request code 0 from the host's activity.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.text.TextUtils
import com.renranex.roar.entity.BannerItem
import com.renranex.roar.entity.ToolBannerList
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

internal class BannerItemClickListener(private val banner: Banner, private val host: BannerObserver, private val list: ToolBannerList) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        (list.items[position] as BannerItem).jump_url?.let {
            if (!TextUtils.isEmpty(it))
                host.activity.startActivityForResult(Intent(banner.context, BannerActivity::class.java).apply {
                    putExtra("click_url", it)
                }, 0)
        }
    }
}
