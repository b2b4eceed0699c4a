/*
 * Keeps the segment tab bar in step with the ViewPager by selecting the tab at the same index
 * whenever a page is selected; scroll callbacks are ignored.
 */
package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.renranex.roar.R

/**
 * 红包获得记录页 - Tab页面变化监听器
 *
 * 当ViewPager切换页面时，同步更新SegmentTabLayout的选中状态
 */
class RedPackageTabPageListener(
    private val activity: RedPackageGetLogsActivity
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val tabLayout = activity.findViewById<SegmentTabLayout>(R.id.tablayout)
        // The safe call skips the update if the tab view is not found.
        tabLayout?.setCurrentTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
