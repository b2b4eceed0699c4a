/*
 * Serves a fixed list of fragments to a ViewPager, with page titles taken from a separate array at
 * the same index. The titles can be swapped later through setMTitles, but the fragment list never
 * changes. The titles array must be at least as long as the fragment list, or getPageTitle throws
 * for the extra pages.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 功能描述：fragment adapter
 */
class FragmentTitlePagerAdapter(
    fragmetnmanager: FragmentManager,
    vpFragments: List<Fragment>, mTitles: Array<String>
) : FragmentPagerAdapter(fragmetnmanager) {

    private val fragmentManager: FragmentManager = fragmetnmanager

    private val fragments: List<Fragment> = vpFragments

    /**
     * Positions run from 0 to count minus 1; a bad index throws.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns the page's index in fragments, or POSITION_NONE when it is no longer listed.
     */
    override fun getItemPosition(obj: Any): Int {
        val index = fragments.indexOf(obj)
        return if (index >= 0) index else androidx.viewpager.widget.PagerAdapter.POSITION_NONE
    }

    /**
     * Page titles, looked up by the same position as fragments.
     */
    private var titles: Array<String> = mTitles

    fun getMTitles(): Array<String> {
        return titles
    }


    /**
     * Replaces the titles without notifying the pager, so labels already drawn keep their old text
     * until a refresh.
     */
    fun setMTitles(mTitles: Array<String>) {
        this.titles = mTitles
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
