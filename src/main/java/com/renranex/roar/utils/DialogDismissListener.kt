/*
 * On dismissal of any dialog it is attached to, clears EscortVoiceManager.dlg.
 */
package com.renranex.roar.utils

import android.content.DialogInterface

object DialogDismissListener : DialogInterface.OnDismissListener {
   override fun onDismiss(dialog: DialogInterface) {
       EscortVoiceManager.dlg = null
   }
}
