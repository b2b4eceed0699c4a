/*
 * Puts a user picked in PkSelectUserDialog on the left side of the host's dialog, then shows that
 * dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil

class PkSelectCallbackImpl internal constructor(private val host: PkSelectClickListener) : PkSelectUserDialog.OnSelectListener {

  /**
   * The left side changes only when both avatar and nickname are non-null, and a null enable
   * counts as false. The flag is set before checkStartPKEnable so the check sees the new value.
   * The host dialog is shown in every case, even when nothing was picked.
   */
  override fun onSelect(uAvatar: String?, nickName: String?, enable: Boolean?) {

    if (uAvatar != null && nickName != null) {
      host.dialog.isLeftSelectUserSendCardEnable = enable ?: false

      host.dialog.checkStartPKEnable()

      host.dialog.findViewById<TextView>(R.id.leftNick).text = nickName
      val leftNick = host.dialog.findViewById<TextView>(R.id.leftNick)
      leftNick.visibility = View.VISIBLE
      VdsAgent.onSetViewVisibility(leftNick, View.VISIBLE)

      val leftSelectBtn = host.dialog.findViewById<TextView>(R.id.leftSelectBtn)
      leftSelectBtn.visibility = View.GONE
      VdsAgent.onSetViewVisibility(leftSelectBtn, View.GONE)

      ImageRequestUtils.requestImage(
        host.dialog.findViewById<RoundImageView>(R.id.redPic),
        uAvatar,
        ScreenUtil.dp2px(64), ScreenUtil.dp2px(64),
        com.draridex.hwpeiyuyin.R.drawable.default_user_bg
      )
    }

    host.dialog.show()
    }
}
