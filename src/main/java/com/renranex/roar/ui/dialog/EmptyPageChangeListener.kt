/*
 * A no-op ViewPager page-change listener: scrolling, selection and scroll-state changes are all
 * ignored.
 */
package com.renranex.roar.ui.dialog

import androidx.viewpager.widget.ViewPager

internal class EmptyPageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
    }

    override fun onPageSelected(p0: Int) {
    }

    override fun onPageScrollStateChanged(p0: Int) {
    }
}
