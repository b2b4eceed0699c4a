/*
 * Moves the ViewPager to the tab the user picks. Selecting the current tab again does nothing, and
 * a missing viewpager is skipped.
 */
package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import com.flyco.tablayout.listener.OnTabSelectListener

class NewWalletTabSelectListener(private val activity: NewWalletDetailsActivity) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        activity.findViewById<ViewPager>(R.id.viewpager)?.setCurrentItem(position)
    }

    override fun onTabReselect(position: Int) {

    }
}
