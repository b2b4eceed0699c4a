/*
 * On each change, schedules CpInviteAcceptRunnable with the received value, which may be null, to
 * run two seconds later.
 */
package com.renranex.roar.ui.main

import android.os.Handler
import androidx.lifecycle.Observer
import com.renranex.roar.entity.Message

class CpInviteAcceptObserver : Observer<Message.UserCPRequestOk> {

   override fun onChanged(t: Message.UserCPRequestOk?) {
      Handler().postDelayed(CpInviteAcceptRunnable(t), 2000)
   }

}
