/*
 * Bottom sheet with a cancel button and an action button whose label setText replaces. The action
 * runs the SufficientBalanceCallback, if one is set, and then closes the dialog. Cancel and an
 * outside touch just close it.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity

import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.escort_voice_layout.*

import unnamed.BaseDialog

class WithdrawDialog(private val context: Context) : BaseDialog(context, R.layout.escort_voice_layout) {

    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        cancelTv.setOnClickListener { dismiss() }
        withdrawRecordV.setOnClickListener {
            // The callback runs before dismiss, and with no callback set the tap only closes the
            // dialog.
            sufficientBalance?.sufficientBalance()
            dismiss()
        }
    }

    var sufficientBalance: SufficientBalanceCallback? = null

    private fun setBottomDialogAttributes(context: Context) {
        // The cast throws ClassCastException unless the context is an Activity. The sheet then
        // spans the full display width at the bottom of the screen.
        val windowManager = (context as Activity).windowManager
        val dialogWindow = this.window
        val lp = dialogWindow.attributes
        val d = windowManager.defaultDisplay
        lp.width = d.width
        dialogWindow.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialogWindow.attributes = lp
        dialogWindow.setWindowAnimations(R.style.AnimationDialog)
    }

    interface SufficientBalanceCallback {
        fun  sufficientBalance()
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }

    fun setText(str: String) {
        withdrawRecordV.text = str
    }
}
