/*
 * Moves the fragment's view pager to whichever tab is selected; reselecting the current tab does
 * nothing.
 */
package com.renranex.roar.fragment

import kotlinx.android.synthetic.main.frd_layout.*
import com.flyco.tablayout.listener.OnTabSelectListener

class FrdTabSelectListener(private val fragment: FrdFragment) : OnTabSelectListener {

    override fun onTabSelect(position: Int) {
         fragment.viewpager?.currentItem = position
    }

    override fun onTabReselect(position: Int) {

    }
}
