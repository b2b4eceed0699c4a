/*
 * Switches the main ViewPager to its second page, index 1, without animation.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.R
import com.renranex.roar.widget.IndexViewPager

class SetViewPagerPageTask(private val activity:MainActivity) : Runnable {
    override fun run() {
        // If the pager is not found, the safe call makes this do nothing.
        activity.findViewById<IndexViewPager>(R.id.mViewPager)?.setCurrentItem(1, false)
    }
}
