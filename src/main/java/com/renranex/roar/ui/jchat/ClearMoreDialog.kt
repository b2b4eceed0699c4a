/*
 * Bottom sheet offering clear-cache and clear-chat actions: init stretches it to the display
 * width, anchors it to the bottom, installs a show listener and wires three text views to
 * listeners. popConfirmDlg builds a ConfirmDialog whose OK button carries the clearCache flag into
 * ClearCacheClickListener, which does the work through hostContext.
 */
package com.renranex.roar.ui.jchat

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog

class ClearMoreDialog(context: Context) : BaseDialog(context, R.layout.clear_more_layout) {

    /**
     * Kept so the listeners can reach the constructing context.
     */
    internal val hostContext: Context

    init {
        setCanceledOnTouchOutside(true)
        hostContext = context
        setBottomDialogAttributes(hostContext)
        setOnShowListener(CacheSizeShowListener(this))

        findViewById<TextView>(com.renranex.roar.R.id.clearMemV).setOnClickListener(PullOutBlackClickListener(this))

        findViewById<TextView>(com.renranex.roar.R.id.clearChatV).setOnClickListener(PullIntoBlackClickListener(this))

        findViewById<TextView>(com.renranex.roar.R.id.cancelTv).setOnClickListener(CancelClickListener(this))
    }

    /**
     * The flag only picks the prompt text here and is passed through to the OK listener; the
     * cancel button just dismisses the confirm dialog.
     */
    internal fun popConfirmDlg(clearCache: Boolean) {

        val ok = ConfirmDialog(hostContext)
        if (clearCache) {
            ok.setContentText("确认清除缓存？")
        } else {
            ok.setContentText("确认清空聊天记录？")
        }
        ok.setNegativeButtonText(R.string.cancel)
        ok.setPositiveButtonText(R.string.ok)
        ok.setNegativeButtonClickListener(ConfirmDialogDismissListener(ok))
        ok.setPositiveButtonClickListener(ClearCacheClickListener(this, clearCache))
        ok.show()
    }

    /**
     * 设置底部对话框属性
     */
    private fun setBottomDialogAttributes(context: Context) {
        // Throws ClassCastException if the dialog was built with a non-Activity context.
        val windowManager = (context as Activity).windowManager
        val window = window
        val lp = window.attributes
        val d = windowManager.defaultDisplay
        // Setting the width to the full display width in pixels makes the sheet span edge to edge.
        lp.width = d.width
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.attributes = lp
        window.setWindowAnimations(R.style.AnimationDialog)
    }
}
