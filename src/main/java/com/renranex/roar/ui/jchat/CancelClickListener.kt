/*
 * Dismisses the ClearMoreDialog that owns the tapped view, after first notifying VdsAgent of the
 * click.
 */
package com.renranex.roar.ui.jchat

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 点击取消的回调
 */
internal class CancelClickListener(
  private val dialog: ClearMoreDialog
) : View.OnClickListener {
  @Instrumented
  override fun onClick(view: View) {
    // VdsAgent is told about the click before the dialog closes.
    VdsAgent.onClick(this, view)
    dialog.dismiss()
  }
}
