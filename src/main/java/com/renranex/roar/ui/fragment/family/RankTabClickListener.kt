/*
 * Switches the rank fragment's ViewPager to the tab index this listener was built with.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R

class RankTabClickListener(
    private val adapter: FamilyRankTabAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // requireView throws if the fragment's view has not been created.
        val pager = adapter.fragment.requireView().findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = position
    }

}
