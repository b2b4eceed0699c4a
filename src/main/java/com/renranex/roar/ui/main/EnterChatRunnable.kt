/*
 * Opens a chat with the user held in MainActivity's static imFromUserId and imFromUserName, then
 * clears both fields.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.utils.UserHelper

class EnterChatRunnable(
   private val mainActivity: MainActivity
) : Runnable {
   override fun run() {
      UserHelper.enterChat(
         mainActivity,
         MainActivity.imFromUserId.toString(),
         MainActivity.imFromUserName
      )
      // Both fields are cleared after use, so a later run does not reopen the same chat.
      MainActivity.imFromUserId = null
      MainActivity.imFromUserName = null
   }

}
