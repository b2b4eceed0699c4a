/*
 * Sends either a normal gift or an interactive-menu gift from the GiftDialog, depending on its
 * current tab.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.widget.RoomSelectTargetUserView

internal class GiftTabClickListener(private val dialog: GiftDialog) : View.OnClickListener {
  @Instrumented
  override fun onClick(v: View) {
    VdsAgent.onClick(this, v)
    // Only the two tab constants lead to a send. Any other tabIndex does nothing beyond the click
    // record.
    if (dialog.tabIndex == RoomSelectTargetUserView.TAB_GIFT) {
      dialog.sendGift()
    } else if (dialog.tabIndex == RoomSelectTargetUserView.TAB_HUDONG) {
      dialog.sendInteractiveMenuGift()
    }
  }
}
