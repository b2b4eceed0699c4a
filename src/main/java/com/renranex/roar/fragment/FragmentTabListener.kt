/*
 * Moves the ViewPager with id viewpager inside the fragment's view to the selected tab's page;
 * reselecting does nothing, and a missing view or pager is skipped.
 */
package com.renranex.roar.fragment

import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import com.flyco.tablayout.listener.OnTabSelectListener

class FragmentTabListener(private val fragment: GetFragment) : OnTabSelectListener {

    override fun onTabReselect(position: Int) { }

    override fun onTabSelect(position: Int) {
        fragment.view?.findViewById<ViewPager>(R.id.viewpager)?.currentItem = position
    }
}
