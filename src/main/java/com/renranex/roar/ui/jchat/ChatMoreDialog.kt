/*
 * Shows a full-width, bottom-anchored dialog with profile, report, blacklist and cancel actions
 * for one chat partner. setChatId must be called first: it stores the partner id and asks RongIM
 * for the blacklist status, and BlacklistStatusCallback then writes inBlackList and the button
 * label. popConfirmDlg opens a ConfirmDialog worded by inBlackList, and doPutInOrOutBlack uses the
 * same flag to pick remove or add.
 */
package com.renranex.roar.ui.jchat

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.renranex.roar.R as RoarR
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.RongIM
import unnamed.BaseDialog

/**
 * 聊天更多弹窗，包含查看主页，举报和拉黑
 */
class ChatMoreDialog(private val context: Context) :
    BaseDialog(context, R.layout.chat_more_layout) {

  /**
   * Stays null until setChatId runs; while it is null or empty, doPutInOrOutBlack does nothing.
   */
  internal var chatUserId: String? = null
  var nickName: String? = null
  /**
   * Stays false until the status callback or toogleBlackText updates it, so a toggle made before
   * the lookup returns is treated as an add.
   */
  var inBlackList: Boolean = false

  init {
    setCanceledOnTouchOutside(true)
    // The bottom placement and width must be applied in init, before the dialog is first shown.
    setBottomDialogAttributes(context)
    findViewById<TextView>(RoarR.id.homeV).setOnClickListener(ViewUserPageListener(this))
    findViewById<TextView>(RoarR.id.cancelTv).setOnClickListener(DismissPopupListener(this))
    findViewById<TextView>(RoarR.id.reportV).setOnClickListener(ReportChatListener(this))
    findViewById<TextView>(RoarR.id.blackV).setOnClickListener(ClearChatListener(this))
  }

  /**
   * Removes the user when inBlackList is true and adds them otherwise. The matching callback
   * receives this dialog and reports the result.
   */
  internal fun doPutInOrOutBlack() {
    if(!TextUtils.isEmpty(chatUserId)) {
      if (inBlackList) {
        RongIM.getInstance().removeFromBlacklist(chatUserId, RemoveBlacklistCallback(this))
      } else {
        RongIM.getInstance().addToBlacklist(chatUserId, AddBlacklistCallback(this))
      }
    }
  }

  /**
   * The confirm text is picked from inBlackList when the dialog opens. Negative only dismisses the
   * ConfirmDialog, and positive hands control back to this dialog through ToggleBlacklistListener.
   */
  internal fun popConfirmDlg() {
    val ok = ConfirmDialog(context)
    if (inBlackList) {
      ok.setContentText(R.string.confirm_pull_out_black)
    } else {
      ok.setContentText(R.string.confirm_pull_into_black)
    }
    ok.setNegativeButtonText(R.string.cancel)
    ok.setPositiveButtonText(R.string.ok)
    ok.setNegativeButtonClickListener(DismissClickListener(ok))
    ok.setPositiveButtonClickListener(ToggleBlacklistListener(this))
    ok.show()
  }

  /**
   * Assumes the context is an Activity; any other context makes the cast throw during
   * construction.
   */
  private fun setBottomDialogAttributes(context: Context) {
    val wm = (context as Activity).windowManager
    val dialogWindow = window
    val lp = dialogWindow.attributes
    val d = wm.defaultDisplay // 获取屏幕宽、高度
    // Width is set to the full display width, so the dialog spans the screen edge to edge.
    lp.width = d.width
    dialogWindow.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    dialogWindow.attributes = lp
    dialogWindow.setWindowAnimations(R.style.AnimationDialog)
  }

  /**
   * Keeps the field and the label in step: true shows the un-blacklist text, false the blacklist
   * text.
   */
  internal fun toogleBlackText(inBlackList: Boolean) {
    this.inBlackList = inBlackList
    if (inBlackList) {
      findViewById<TextView>(RoarR.id.blackV).setText("解除拉黑")
    } else {
      findViewById<TextView>(RoarR.id.blackV).setText("拉黑")
    }
  }

  fun setChatId(chatId: String?) {
    this.chatUserId = chatId
    // The lookup is asynchronous, so the label and flag only change once the callback runs.
    RongIM.getInstance().getBlacklistStatus(chatUserId, BlacklistStatusCallback(this))
  }
}
