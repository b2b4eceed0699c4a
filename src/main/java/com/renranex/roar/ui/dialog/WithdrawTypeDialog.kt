package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Display
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.renranex.roar.R.id
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog

class WithdrawTypeDialog(private val context: Context) : BaseDialog(context, R.layout.with_draw_dialog) {
    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        findViewById<TextView>(id.cancelTv).setOnClickListener(WithdrawChannelCancelClickListener(this))
        findViewById<TextView>(id.zfbTv).setOnClickListener(ResetModeClickListener(this))
        findViewById<TextView>(id.wxTv).setOnClickListener(SetModeOneClickListener(this))

    }

    private fun setBottomDialogAttributes(context: Context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        val wm : WindowManager = (context as Activity).windowManager
        val win: Window = window
        val params: WindowManager.LayoutParams = win.attributes
        val display: Display = wm.defaultDisplay
        params.width = display.width
        // The window is display-wide and anchored to the bottom edge.
        win.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        win.attributes = params
        win.setWindowAnimations(R.style.AnimationDialog)
    }

    /**
     * Defaults to 0. It is internal so code in this module can change it, and getSelectType
     * reports it.
     */
    internal var type = 0

    fun getSelectType(): Int {
        return type
    }
}
