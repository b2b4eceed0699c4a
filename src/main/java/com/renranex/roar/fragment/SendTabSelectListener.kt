/*
 * Keeps the ViewPager in step with the tab bar by moving it to the selected tab. If the fragment
 * has no view, the selection is dropped, and reselecting a tab does nothing.
 */
package com.renranex.roar.fragment

import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import com.flyco.tablayout.listener.OnTabSelectListener

 class SendTabSelectListener(private val fragment: SendFragment) : OnTabSelectListener {

    override fun onTabSelect(position: Int) {
        fragment.view?.findViewById<ViewPager>(R.id.viewpager)?.currentItem = position
    }

    override fun onTabReselect(position: Int) {

    }

}
