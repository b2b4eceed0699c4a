/*
 * Converts a CP request list entry into a Message.UserCPRequest and publishes it through
 * ObserverCenter under ISSUE_KEY_CP_REQUEST_NOTIFY when run.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.result.CpRequestListResult

class CpRequestNotifyRunnable(
   private val data: CpRequestListResult.Data?
) : Runnable {

   override fun run() {
      val request = Message.UserCPRequest()
      // data is created before user and id are assigned into it; a null entry still yields a
      // request, with both user and id null.
      request.data = Message.UserCPRequest.Data()
      request.data.user = data?.requestUser
      request.data.id = data?.id
      ObserverCenter.getInstance().notifyDataChanged(
         IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY,
         request
      )
   }
}
