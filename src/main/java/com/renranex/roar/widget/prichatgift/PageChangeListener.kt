/*
 * Passes each selected page position to the pager's GiftSwitchListener, if one is set. It also
 * stores the position in currentPageIndex, which fillData and BagGiftListCallback's failure path
 * restore after rebuilding the adapter.
 */
package com.renranex.roar.widget.prichatgift

import androidx.viewpager.widget.ViewPager

internal class PageChangeListener(private val viewPager: PriChatGiftViewPager) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        viewPager?.mListener?.onGiftPageSwitched(position)
        viewPager.currentPageIndex = position
    }
}
