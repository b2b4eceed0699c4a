package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import unnamed.TabSelectCallback

class TabSelectListener(private val activity: RankActivity) : TabSelectCallback {

    override fun onTabReselect(position: Int) {

    }

    /**
     * Keeps the pager on the tapped tab. Reselecting a tab does nothing.
     */
    override fun onTabSelect(position: Int) {
        activity.findViewById<ViewPager>(R.id.mViewPager)?.currentItem = position
    }
}
