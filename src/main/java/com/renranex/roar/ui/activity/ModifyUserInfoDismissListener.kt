/*
 * When the nickname dialog closes, sends a nickname update only if the dialog's nick differs from
 * the trimmed label text, then shows that nick in the label.
 */
package com.renranex.roar.ui.activity

import android.content.DialogInterface
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.constant.UpdateUserInfoType

class ModifyUserInfoDismissListener(private val activity: ModifyUserInfoActivity) : DialogInterface.OnDismissListener {
  override fun onDismiss(dialog: DialogInterface?) {
    // A null nickDlg or nick never equals the label string, so an update with a null value is
    // still sent.
    if (activity.nickDlg?.nick != activity.findViewById<TextView>(R.id.mNameTv).text.trim().toString()) {
      activity.viewModel.updateUserInfo(UpdateUserInfoType.NICKNAME, activity.nickDlg?.nick)
    }
    // This runs even when nothing changed, and a null nick leaves the label empty.
    activity.findViewById<TextView>(R.id.mNameTv).text = activity.nickDlg?.nick
  }
}
