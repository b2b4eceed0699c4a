package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import unnamed.TabSelectListener

/**
 * Moves the pager to the selected tab position. Reselecting a tab does nothing.
 */
class NewWalletTabSelectListener(private val activity: NewWalletDetailsActivity) : TabSelectListener {
    override fun onTabSelect(position: Int) {
        activity.findViewById<ViewPager>(R.id.viewpager)?.setCurrentItem(position)
    }

    override fun onTabReselect(position: Int) {

    }
}
