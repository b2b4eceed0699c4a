/*
 * User-info callback that refreshes the fragment on the viewpager's current page, but only when
 * that fragment is a MyToolsFragment.
 */
package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import com.renranex.roar.fragment.MyToolsFragment
import com.renranex.roar.utils.UserHelper

class DecorateUserInfoListener(private val activity: DecorateActivity) :
        UserHelper.UserInfoCallback {

    override fun onGetUserSuccess() {

        // A missing viewpager falls back to Int.MAX_VALUE, which fails the bounds check, so
        // nothing is refreshed; with 3 fragments, only indices 0 to 2 pass.
        val index = activity.findViewById<ViewPager>(R.id.viewpager)?.currentItem ?: Int.MAX_VALUE
        if (index < activity.mFragments.size) {

            (activity.mFragments[activity.findViewById<ViewPager>(R.id.viewpager).currentItem] as? MyToolsFragment)?.refresh()
        }
    }
}
