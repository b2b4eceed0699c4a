/*
 * Routes bottom tab taps to the view pager. Young mode blocks tabs 1 to 3, and a repeated tap on
 * tab 1 broadcasts ISSUE_KEY_MEET_TAB_ONCLICK. Pages are switched without scroll animation.
 */
package com.renranex.roar.ui.main

import com.flyco.tablayout.CommonTabLayout
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.YoungModeManager
import com.renranex.roar.widget.IndexViewPager
import com.flyco.tablayout.listener.OnTabSelectListener

class TabSelectListener(
   private val mainActivity: MainActivity
): OnTabSelectListener {
   override fun onTabReselect(position: Int) {
      // Only a reselect of tab 1 is broadcast; reselecting any other tab does nothing.
      if (1 == position) {
         ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MEET_TAB_ONCLICK)
      }
   }

   override fun onTabSelect(position: Int) {
      when (position) {
         1, 2, 3 -> {
            // In young mode the tab bar is reset to tab 0 and the pager is left alone, so tapping
            // tab 2 snaps the highlight back to tab 0.
            if (YoungModeManager.checkIfIsYoungMode(mainActivity)) {
               mainActivity.findViewById<CommonTabLayout>(R.id.mCommonBottomTab).currentTab = 0
            } else {
               // Passing false switches the page immediately, without the smooth scroll.
               mainActivity.findViewById<IndexViewPager>(R.id.mViewPager).setCurrentItem(position, false)
            }
         }
         else -> mainActivity.findViewById<IndexViewPager>(R.id.mViewPager).setCurrentItem(position, false)
      }
   }
}
