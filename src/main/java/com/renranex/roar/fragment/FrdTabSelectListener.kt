package com.renranex.roar.fragment

import kotlinx.android.synthetic.main.frd_layout.*
import unnamed.TabSelectListener

class FrdTabSelectListener(private val fragment: FrdFragment) : TabSelectListener {

    override fun onTabSelect(position: Int) {
         // Keeps the pager in step with the tab strip.
         fragment.viewpager?.currentItem = position
    }

    /**
     * Tapping the current tab again does nothing.
     */
    override fun onTabReselect(position: Int) {

    }
}
