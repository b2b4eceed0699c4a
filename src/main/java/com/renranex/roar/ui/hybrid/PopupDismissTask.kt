/*
 * Runnable that dismisses the bridge's parent when it is a PopupWindow; any other parent is left
 * open.
 */
package com.renranex.roar.ui.hybrid

import android.widget.PopupWindow

internal class PopupDismissTask(
    private val host: JsBridge,
) : Runnable {
    override fun run() {
        if (host.mParent != null && host.mParent is PopupWindow) {
            (host.mParent as PopupWindow).dismiss()
        }
    }
}
