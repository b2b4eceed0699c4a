/*
 * Records the click with VdsAgent and then dismisses the given TeamFightResultDialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class TeamFightResultDismissClickListener(private val dialog: TeamFightResultDialog) : View.OnClickListener {
  @Instrumented
  override fun onClick(v: View) {
    VdsAgent.onClick(this, v)
    dialog.dismiss()
  }
}
