/*
 * When run, publishes the CP invite acceptance it was built with, even when null, to
 * ObserverCenter listeners under ISSUE_KEY_CP_INVITE_ACCEPT_NOTIFY.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message

class CpInviteAcceptRunnable(
   private val accept: Message.UserCPRequestOk?
) : Runnable {

   override fun run() {
      ObserverCenter.getInstance().notifyDataChanged(
         IssueKey.ISSUE_KEY_CP_INVITE_ACCEPT_NOTIFY,
         accept
      )
   }
}
