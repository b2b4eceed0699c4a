/*
 * Keeps the fragment's segment tab bar in step with the pager, so each selected page index becomes
 * the current tab.
 */
package com.renranex.roar.fragment

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.renranex.roar.R

class FrdFragmentPageListener(private val fragment: FrdFragment) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // The tab bar is looked up on each selection, and nothing happens if the fragment has no
        // view.
        val valLayout = fragment.view?.findViewById<SegmentTabLayout>(R.id.tablayout)
        valLayout?.currentTab = position

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
}
