/*
 * Moves the activity's ViewPager to this tab's position, fixed at construction, when its title
 * view is clicked.
 */
package com.renranex.roar.ui.activity.family

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.renranex.roar.R

internal class TabClickListener(private val tabAdapter: FamilyTabAdapter, private val position: Int):View.OnClickListener{
    override fun onClick(v: View?) {
        val pager = tabAdapter.activity.findViewById<ViewPager>(R.id.viewPager)
        pager.setCurrentItem(position)
    }
}
