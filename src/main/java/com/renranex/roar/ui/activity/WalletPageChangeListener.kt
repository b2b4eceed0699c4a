/*
 * Keeps the segment tab bar in step with the ViewPager by setting the selected tab on each page
 * change. The scroll callbacks are left empty.
 */
package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.renranex.roar.R

class WalletPageChangeListener(private val activity: NewWalletDetailsActivity) : ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The index is used as the tab index. If the tab layout is not found, ?. skips the update.
     */
    override fun onPageSelected(index: Int) {
        //切换选中状态
        activity.findViewById<SegmentTabLayout>(R.id.tablayout)?.currentTab = index
    }
}
