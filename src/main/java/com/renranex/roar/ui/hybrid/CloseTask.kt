/*
 * Runnable that closes the bridge's host on the main thread: an Activity parent is finished, a
 * PopupWindow parent dismissed, and any other parent is left alone.
 */
package com.renranex.roar.ui.hybrid

import android.app.Activity
import android.widget.PopupWindow

internal class CloseTask(
    private val host: JsBridge,
) : Runnable {
    override fun run() {
        if (host.mParent != null && host.mParent is Activity) {
            (host.mParent as Activity).finish()
        } else if (host.mParent != null && host.mParent is PopupWindow) {
            (host.mParent as PopupWindow).dismiss()
        }
    }
}
