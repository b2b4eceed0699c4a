/*
 * When run, wraps the escort call data in a Message.EscortCall with action escort_voice.call and
 * shows the answer dialog for it. It then stores the call_id as EscortVoiceManager's current
 * channel data.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.entity.EscortVoiceCallUserReslut
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.dialog.DialogManager
import com.renranex.roar.utils.EscortVoiceManager

class EscortCallRunnable(
   private val data: Message.EscortCall.Data
) : Runnable {

   override fun run() {
      val call = Message.EscortCall()
      call.action = "escort_voice.call"
      call.setmData(data)
      DialogManager.showEscortCallAnswerNotifyDlg(call)
      // Only call_id is copied into the new result; its other fields keep their defaults.
      val reslut = EscortVoiceCallUserReslut()
      reslut.call_id = data.call_id
      EscortVoiceManager.escortVoiceData.currChannelData = reslut
   }
}
