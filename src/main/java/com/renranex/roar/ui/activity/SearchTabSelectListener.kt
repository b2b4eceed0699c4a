/*
 * Moves the search screen's ViewPager to the selected tab, then asks the activity to update its
 * search result; reselecting a tab does nothing.
 */
package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import com.flyco.tablayout.listener.OnTabSelectListener

class SearchTabSelectListener constructor(val activity: SearchActivity) : OnTabSelectListener {
    override fun onTabReselect(position: Int) {

    }

    override fun onTabSelect(position: Int) {
        activity.findViewById<ViewPager>(R.id.viewpager)?.currentItem = position
        // Called only after the pager has been set to position.
        activity.updateSearchResult()

    }

}
