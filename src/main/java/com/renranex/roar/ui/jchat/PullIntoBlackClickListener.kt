/*
 * On tap, closes the ClearMoreDialog and has it open its confirmation with false, the opposite of
 * PullOutBlackClickListener.
 */
package com.renranex.roar.ui.jchat

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PullIntoBlackClickListener(
  private val dialog: ClearMoreDialog
) : View.OnClickListener {
  @Instrumented
  override fun onClick(view: View) {
    VdsAgent.onClick(this, view)
    //这个里面就是关闭弹出框，然后弹出确认的那个弹出框
    dialog.dismiss()
    // The dismiss runs first, so the confirmation replaces this dialog rather than stacking on top
    // of it.
    dialog.popConfirmDlg(false)
  }
}
