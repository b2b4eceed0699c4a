/*
 * Keeps the ViewPager in step with the tab strip: selecting a tab moves the pager to that index.
 */
package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager

import com.renranex.roar.R

import com.flyco.tablayout.listener.OnTabSelectListener

class RoomBlackListTabListener(private val activity: RoomBlackListActivity) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        // If no pager is found, the selection is ignored.
        activity.findViewById<ViewPager>(R.id.viewpager)?.run {
            currentItem = position
        }
    }

    /**
     * Reselecting the current tab does nothing.
     */
    override fun onTabReselect(position: Int) {

    }


}
