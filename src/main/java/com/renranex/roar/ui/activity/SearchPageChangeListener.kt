/*
 * Keeps SearchActivity's segment tabs in step with its ViewPager. On each page selection it moves
 * the tab and calls updateSearchResult for the page now shown.
 */
package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.renranex.roar.R

class SearchPageChangeListener internal constructor(private val activity: SearchActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // If the tab layout is not found, the tab stays put but the search still updates.
        activity.findViewById<SegmentTabLayout>(R.id.tablayout)?.currentTab = position
        activity.updateSearchResult()
    }
}
