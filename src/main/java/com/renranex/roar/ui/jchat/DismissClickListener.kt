/*
 * Closes the ConfirmDialog it wraps when its button is tapped, after first notifying VdsAgent of
 * the click.
 */
package com.renranex.roar.ui.jchat

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * 取消的点击处理器
 */
internal class DismissClickListener(
  private val dialog: ConfirmDialog
) : View.OnClickListener {
  @Instrumented
  override fun onClick(view: View) {
    VdsAgent.onClick(this, view)
    // Only the ConfirmDialog closes; nothing is sent and the owning chat dialog's flag stays as it
    // was.
    dialog.dismiss()
  }
}
