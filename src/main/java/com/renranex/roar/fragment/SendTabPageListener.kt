/*
 * Keeps the SegmentTabLayout in step with the ViewPager, so each selected page selects the tab
 * with the same index.
 */
package com.renranex.roar.fragment

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.renranex.roar.R

class SendTabPageListener(private val sendFragment:SendFragment): ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }
    override fun onPageSelected(position: Int) {
        // The tab is left unchanged when the fragment has no view or the view has no tabLayout.
        val llTabLayout = sendFragment.view?.findViewById<SegmentTabLayout>(R.id.tabLayout)
        llTabLayout?.currentTab = position
    }
}
