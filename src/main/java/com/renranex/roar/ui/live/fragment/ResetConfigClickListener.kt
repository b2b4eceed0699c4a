/*
 * Asks the user to confirm a reset of the jiaoyou configuration, but only while hosterJoinMicState
 * is true. Otherwise it just shows a toast.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R

/**
 * 重置按钮点击事件
 */
class ResetConfigClickListener(val fragment: JiaoyouEffectFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.hosterJoinMicState) {
            val dialog = ConfirmDialog(fragment.activity)
            dialog.setContentText(R.string.jiaoyou_configure_reset)
            dialog.setViceContentText(R.string.jiaoyou_configure_reset_tips)
            dialog.setPositiveButtonText("重置")
            dialog.setNegativeButtonText("不重置")
            // The positive listener receives this listener and the dialog, so it can reach the
            // fragment through the public field.
            dialog.setPositiveButtonClickListener(JiaoyouResetClickListener(this, dialog))
            dialog.setNegativeButtonClickListener(NegativeDialogClickListener(dialog))
            dialog.show()
        } else {
            // The toast text comes from not_hoster_can_not_do.
            ToastUtils.showToast(fragment.getString(R.string.not_hoster_can_not_do))
        }
    }

}
