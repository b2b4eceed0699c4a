/*
 * Moves RankFragment's ViewPager to the tapped tab's index. Reselecting a tab does nothing. If the
 * fragment has no view, a tap is ignored.
 */
package com.renranex.roar.fragment

import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import com.flyco.tablayout.listener.OnTabSelectListener

class RankTabSelectListener(private val fragment: RankFragment) : OnTabSelectListener {

    override fun onTabSelect(position: Int) {
        val viewPager = fragment.view?.findViewById<ViewPager>(R.id.viewpager)
        viewPager?.currentItem = position
    }

    override fun onTabReselect(position: Int) {}
}
