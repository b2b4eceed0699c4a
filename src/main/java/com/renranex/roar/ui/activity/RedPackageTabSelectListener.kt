/*
 * Keeps the ViewPager in step with the tab strip by moving it to the selected tab's position.
 * Reselecting a tab does nothing.
 */
package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import com.flyco.tablayout.listener.OnTabSelectListener

class RedPackageTabSelectListener(val activity: RedPackageGetLogsActivity) : OnTabSelectListener {
    override fun onTabReselect(position: Int) {

    }

    override fun onTabSelect(position: Int) {
        // Tab index and page index are assumed to match one to one. If the view is not found, the
        // ?. call skips the move.
        activity.findViewById<ViewPager>(R.id.viewpager)?.currentItem = position
    }

}
