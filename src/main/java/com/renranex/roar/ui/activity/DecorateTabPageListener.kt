/*
 * Keeps the segment tabs in step with the decorate ViewPager. When a page is selected, it
 * highlights the matching tab and calls onResume on that page's fragment.
 */
package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.renranex.roar.R

class DecorateTabPageListener internal constructor(private val activity: DecorateActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        activity.findViewById<SegmentTabLayout>(R.id.tablayout)?.currentTab = position
        // mFragments is indexed by page position, so it must hold one fragment per page, in page
        // order.
        activity.mFragments[position].onResume()
    }
}
