/*
 * Reacts to an escort call push. When both call_id and user are present, it schedules
 * EscortCallRunnable to run one second later. Otherwise it shows a toast saying the voice escort
 * has expired, but only if the view model's push flag was set.
 */
package com.renranex.roar.ui.main

import android.os.Handler
import androidx.lifecycle.Observer
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.ToastUtils

class EscortCallObserver(
   private val mainActivity: MainActivity
) : Observer<Message.EscortCall.Data> {
   override fun onChanged(data: Message.EscortCall.Data?) {
      mainActivity.run {
         if (data!!.call_id != null && data.user != null) {
            Handler().postDelayed(EscortCallRunnable(data), 1000)
         } else if (viewModel.isCallPush) {
            ToastUtils.showToast("当前语音陪伴已过期")
         }
         // The push flag is cleared in both branches, so the expiry toast appears at most once per
         // flagged push.
         viewModel.isCallPush = false
      }
   }
}
