/*
 * Starts the call activity with the owner's escortCall and the view.
 */
package com.renranex.roar.ui.dialog

internal class CallStartRunnable(private val data: PositiveButtonListener) : Runnable {
  override fun run() {
    data.owner.launcher.startCallActivity(
      data.owner.escortCall,
      data.view
    )
  }
}
