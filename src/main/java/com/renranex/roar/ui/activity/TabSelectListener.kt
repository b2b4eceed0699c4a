/*
 * Moves the activity's mViewPager to the selected tab's position; reselecting does nothing, and a
 * missing pager is skipped.
 */
package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import com.flyco.tablayout.listener.OnTabSelectListener

class TabSelectListener(private val activity: RankActivity) : OnTabSelectListener {

    override fun onTabReselect(position: Int) {

    }

    override fun onTabSelect(position: Int) {
        activity.findViewById<ViewPager>(R.id.mViewPager)?.currentItem = position
    }
}
