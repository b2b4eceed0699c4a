/*
 * Switches the pager to page index 1 without animation, reaching the activity through
 * FlintAndroidCallback.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.R
import com.renranex.roar.widget.IndexViewPager

class ViewPagerDelayTask(private val wrapper:FlintAndroidCallback) : Runnable {
    override fun run() {
        // If the pager is not found, the safe call makes this do nothing.
        wrapper.activity.findViewById<IndexViewPager>(R.id.mViewPager)?.setCurrentItem(1, false)
    }
}
