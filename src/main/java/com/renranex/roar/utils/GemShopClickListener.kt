/*
 * Click handler for the gem shop entry. It saves the shop's latest new-item and restock times to
 * preferences, opens BannerActivity on the gem shop URL with a fixed title, and sends a tracking
 * event naming the personal center as the source.
 */
package com.renranex.roar.utils

import android.content.Intent
import android.view.View
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.growingBena.GrowingIOCiYuan
import com.renranex.roar.growingBena.GrowingUtils
import com.renranex.roar.result.UserCenterResult
import com.renranex.roar.ui.activity.BannerActivity
import unnamed.SpHelper

/**
 * 次元商城
 */
internal class GemShopClickListener(private val userCenterResult: UserCenterResult) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val newTime = userCenterResult.gem_shop?.new_time ?: 0L
        // Only positive times are written, so a missing gem_shop or a new_time of 0 leaves the
        // stored value unchanged.
        if (newTime > 0L) {
            // commit writes synchronously on the click thread.
            SpHelper.edit().putLong("gem_shop_new_time", newTime).commit()
        }
        
        val replenishmentTime = userCenterResult.gem_shop?.replenishment_time ?: 0L
        if (replenishmentTime > 0L) {
            SpHelper.edit().putLong("gem_shop_replenishment_time", replenishmentTime).commit()
        }
        
        val intent = Intent(v.context, BannerActivity::class.java)
        intent.putExtra("title", "次元商城")
        intent.putExtra("click_url", UrlConfig.actGem)
        v.context.startActivity(intent)
        
        GrowingUtils.track(GrowingIOCiYuan("个人中心"))
    }
}
