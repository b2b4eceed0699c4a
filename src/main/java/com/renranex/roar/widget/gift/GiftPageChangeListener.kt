/*
 * Page-change listener that, on each page selection, passes the new position to the pager's switch
 * listener and stores it in currentPage; the scroll callbacks do nothing.
 */
package com.renranex.roar.widget.gift

import androidx.viewpager.widget.ViewPager

internal class GiftPageChangeListener(private val pager: GiftViewPager) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        pager.listener?.onGiftPageSwitched(position)
        pager.currentPage = position

    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
