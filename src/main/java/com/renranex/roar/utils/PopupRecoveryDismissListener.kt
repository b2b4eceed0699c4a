/*
 * One shared instance sends every popup dismissal to GifPopManager.popRecoveryStatus.
 */
package com.renranex.roar.utils

import android.widget.PopupWindow

/**
 * 弹窗关闭后恢复状态
 */
internal object PopupRecoveryDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        GifPopManager.popRecoveryStatus()
    }
}
