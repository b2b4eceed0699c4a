/*
 * Keeps the decorate screen's ViewPager in step with its tab bar. Selecting a tab moves the pager
 * to the same index, and reselecting does nothing.
 */
package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import com.flyco.tablayout.listener.OnTabSelectListener

class DecorateTabSelectListener constructor(val activity: DecorateActivity) : OnTabSelectListener {

    override fun onTabReselect(position: Int) {

    }

    override fun onTabSelect(position: Int) {
        activity.findViewById<ViewPager>(R.id.viewpager)?.currentItem = position
    }

}
