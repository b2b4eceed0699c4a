/*
 * Keeps the SegmentTabLayout in step with the ViewPager: a selected page makes the tab with the
 * same index current, and scroll callbacks are ignored.
 */
package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.renranex.roar.R

class NewWalletPageChangeListener(private val activity: NewWalletActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        activity.findViewById<SegmentTabLayout>(R.id.tablayout)?.currentTab =
            position
    }
    override fun onPageScrollStateChanged(state: Int) {}
}
