/*
 * Keeps RankFragment's segment tabs in step with page swipes and records the selected page.
 */
package com.renranex.roar.fragment

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.renranex.roar.R

class RankPageChangeListener(private val fragment: RankFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The tab layout is looked up on each change. If the fragment has no view, the tab is
        // skipped but the position is still stored.
        val segmentTabLayout = fragment.view?.findViewById<SegmentTabLayout>(R.id.tabLayout)
        segmentTabLayout?.currentTab = position
        fragment.checkoutViewPagerCurrentItem = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
