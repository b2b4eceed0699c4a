/*
 * Page listener for the rank screen that, when page 0 or 1 is selected, swaps the header
 * background, sets the status-bar colour and refreshes that page's fragment text colour.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.renranex.roar.R as AppR
import com.draridex.hwpeiyuyin.R

class RankPageChangeListener internal constructor(private val activity: RankActivity) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        // Only positions 0 and 1 are handled, so any other page leaves the header unchanged. The
        // fragment call is skipped while sendFragment or getFragment is still null.
        if (position == 0) {
            activity.findViewById<ImageView>(AppR.id.topBg).setBackgroundResource(R.drawable.rank_activity_bg_green)
            activity.setImmersionColor(R.color.color_18D9DD)
            activity.sendFragment?.setSelectTextColor()
        } else if (position == 1) {
            activity.findViewById<ImageView>(AppR.id.topBg).setBackgroundResource(R.drawable.rank_activity_bg_blue)
            activity.setImmersionColor(R.color.color_7F63EE)
            activity.getFragment?.setSelectTextColor()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
