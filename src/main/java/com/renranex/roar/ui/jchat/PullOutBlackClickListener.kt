/*
 * On tap, closes the ClearMoreDialog and has it open its confirmation with true, the opposite of
 * PullIntoBlackClickListener.
 */
package com.renranex.roar.ui.jchat

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PullOutBlackClickListener(
  private val dialog: ClearMoreDialog
) : View.OnClickListener {
  @Instrumented
  override fun onClick(view: View) {
    VdsAgent.onClick(this, view)
    //这个里面的操作就是直接执行取消弹框，进行弹出确认弹框了
    dialog.dismiss()
    // The dismiss runs first, so the confirmation appears alone once this dialog is gone.
    dialog.popConfirmDlg(true)
  }
}
