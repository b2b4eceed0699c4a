/*
 * Turns a lottery slot status into countdown and view state on MainActivity. For an active status
 * it picks a countdown value, preferring one saved per user in SpHelper over the server's time. It
 * records whether that value is zero in both LotteryDialog and SpHelper, starts LotteryCountdown
 * only if none exists yet, and updates and shows the lottery view. An inactive status is forwarded
 * as ISSUE_KEY_LOTTERY_SUCCESS, and a null result does nothing.
 */
package com.renranex.roar.ui.main

import android.view.View
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.SlotStatusResult
import com.renranex.roar.ui.activity.LotteryCountdown
import com.renranex.roar.ui.dialog.LotteryDialog
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.LotteryView
import unnamed.SpHelper

class LotteryStatusObserver(
   private val mainActivity: MainActivity
) : Observer<SlotStatusResult> {
   override fun onChanged(result: SlotStatusResult?) {
      mainActivity.run {
         if (result != null) {
            if (result.status) {
               // A stored countdown takes precedence over the server's time
               var tmpTime = SpHelper.getInt(
                  "lottery_down_time_count"
                     .plus(UserHelper.getUserId()), -1
               )
               // -1 is the default for a missing key, so any negative value means nothing was
               // saved; a stored 120 is used as is, while a missing key falls back to result.time.
               if (tmpTime < 0) {
                  tmpTime = result.time
               }
               // A value of zero means the countdown has already finished; the flag is also saved
               // under a key suffixed with the user id.
               LotteryDialog.setDownTimeComplete(tmpTime == 0)
               SpHelper.edit().putBoolean(
                     "lottery_down_time_complete"
                        .plus(UserHelper.getUserId()),
                     tmpTime == 0
               ).apply()
               // The guard keeps a second countdown from starting while one is already
               // instantiated.
               if (!LotteryCountdown.isInstantiation) {
                  LotteryCountdown.startDownTime(tmpTime)
               }
               // The nullable lookup lets a layout without lotteryView skip both the update and
               // the visibility change.
               findViewById<LotteryView?>(R.id.lotteryView)?.updateView(tmpTime)
               findViewById<LotteryView?>(R.id.lotteryView)?.visibility = View.VISIBLE
            } else {
               ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LOTTERY_SUCCESS)
            }
         }
      }
   }
}
