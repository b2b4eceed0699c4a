package com.renranex.roar.fragment

import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import unnamed.TabSelectListener

 class SendTabSelectListener(private val fragment: SendFragment) : TabSelectListener {

    override fun onTabSelect(position: Int) {
        // Keeps the pager on the selected tab, and does nothing without a view.
        fragment.view?.findViewById<ViewPager>(R.id.viewpager)?.currentItem = position
    }

    override fun onTabReselect(position: Int) {

    }

}
