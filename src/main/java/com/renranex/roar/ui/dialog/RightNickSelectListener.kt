/*
 * Receives the user picked for the right side of a PK setup and fills the right slot of the dialog
 * reached through owner: it shows the nickname, hides the select button, loads the avatar into
 * bluePic and re-evaluates whether PK can start.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.TextView

import com.renranex.roar.R
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView

class RightNickSelectListener(private val owner: PkStartRightSelectClickListener?) : PkSelectUserDialog.OnSelectListener {
    override fun onSelect(avatar: String?, nickName: String?, purchaseOrderRemind: Boolean?) {
        // Only a selection with both an avatar and a nickname updates the slot; either way, the
        // dialog is shown again afterwards.
        if (avatar != null && nickName != null) {
            // A null purchaseOrderRemind counts as false, and checkStartPKEnable runs right after
            // the assignment, so it sees the new value.
            owner!!.dialog.rightPkEnabled = purchaseOrderRemind ?: false
            owner!!.dialog.checkStartPKEnable()
            owner!!.dialog.findViewById<TextView>(R.id.rightNick).text = nickName
            owner!!.dialog.findViewById<TextView>(R.id.rightNick).visibility = View.VISIBLE
            owner!!.dialog.findViewById<TextView>(R.id.rightSelectBtn).visibility = View.GONE
            ImageRequestUtils.requestImage(
                owner!!.dialog.findViewById<RoundImageView>(R.id.bluePic),
                avatar, ScreenUtil.dp2px(64), ScreenUtil.dp2px(64), com.draridex.hwpeiyuyin.R.drawable.default_user_bg
            )
        }
        owner!!.dialog.show()
    }
}
