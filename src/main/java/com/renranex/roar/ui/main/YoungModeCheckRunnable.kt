package com.renranex.roar.ui.main

import com.blankj.utilcode.util.UtilsTransActivity
import com.renranex.roar.utils.YoungModeDialogHelper
import unnamed.ActivityTracker

class YoungModeCheckRunnable(
   private val mainActivity: MainActivity
) : Runnable {

   override fun run() {
      val activityTracker = ActivityTracker.instance()
      // While a UtilsTransActivity is on top, the dialog is skipped and only isRequestPermission
      // is set.
      if (activityTracker.topActivity is UtilsTransActivity) {
         mainActivity.isRequestPermission = true
      } else {
         YoungModeDialogHelper.showYoungModeDlg()
      }
   }
}
