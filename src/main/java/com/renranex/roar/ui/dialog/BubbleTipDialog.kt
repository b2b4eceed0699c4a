/*
 * Shows a bubble dialog whose window is transparent and does not take focus. The window is
 * adjusted in onStart, after the base class has set it up.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.draridex.hwpeiyuyin.R
import com.xujiaji.happybubble.BubbleDialog

class BubbleTipDialog(context: Context) : BubbleDialog(context) {

    override fun onStart() {
        super.onStart()
        // Nothing is changed when the dialog has no window yet.
        window?.apply dialogWindow@{
            this@dialogWindow.run {
                setBackgroundDrawable(this@BubbleTipDialog.context.resources.getDrawable(R.drawable.transparent))
                val dm = DisplayMetrics()
                // The flag change happens only when the window manager is non-null. The display
                // metrics are filled in the same block.
                windowManager?.run {
                    defaultDisplay.getMetrics(dm)
                    this@dialogWindow.attributes.apply {
                        // This assigns the flags rather than OR-ing them in, so afterwards the
                        // only flag set is not-focusable.
                        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        // The changed parameters are assigned back to the window so that it
                        // applies them.
                        this@dialogWindow.attributes = this
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val LOVE_MATCH_BUBBLE = 1
        @JvmStatic
        val SAME_CITY_ENTER_ROOM = 2
    }
}
