/*
 * Keeps the bottom tab bar in step with ViewPager page changes. On landing on the first page, it
 * schedules the sign-in dialog check through MainActivity's handler. Only onPageSelected does any
 * work.
 */
package com.renranex.roar.ui.main

import android.os.SystemClock
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.renranex.roar.R

class PageChangeListener(
   val mainActivity: MainActivity
) : ViewPager.OnPageChangeListener {
   override fun onPageScrollStateChanged(state: Int) {}

   override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

   override fun onPageSelected(position: Int) {
      mainActivity.findViewById<CommonTabLayout>(R.id.mCommonBottomTab).currentTab = position
      // Page 0 triggers the check only while the sign dialog is not marked shown and MainActivity
      // allows showing it.
      if (position == 0 && !mainActivity.viewModel.isShowSignDialog) {
         if (mainActivity.canShowSignDialog) {
            // Pending runs tagged signIn are removed first, so repeated returns to page 0 leave a
            // single run, two seconds after the last selection.
            mainActivity.mHandler.removeCallbacksAndMessages("signIn")
            mainActivity.mHandler.postAtTime(
               SignDialogRunnable(this),
               "signIn",
               SystemClock.uptimeMillis() + 2000
            )
         }
      }
   }
}
