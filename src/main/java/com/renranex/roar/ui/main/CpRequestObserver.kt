/*
 * On each change, schedules CpRequestNotifyRunnable with the entry to run four seconds later.
 */
package com.renranex.roar.ui.main

import android.os.Handler
import androidx.lifecycle.Observer
import com.renranex.roar.result.CpRequestListResult

class CpRequestObserver : Observer<CpRequestListResult.Data> {

   override fun onChanged(t: CpRequestListResult.Data?) {
      Handler().postDelayed(CpRequestNotifyRunnable(t), 4000)
   }
}
