/*
 * Keeps the segment tab bar in step with the pager: the selected page index becomes the current
 * tab. The scroll callbacks are left empty.
 */
package com.renranex.roar.fragment

import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SegmentTabLayout
import com.renranex.roar.R

class GetFragmentPageChangeListener(private val fragment: GetFragment) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        // If the fragment's view is gone, the null-safe chain skips the update.
        fragment.view?.findViewById<SegmentTabLayout>(R.id.tabLayout)?.currentTab = position
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }
}
