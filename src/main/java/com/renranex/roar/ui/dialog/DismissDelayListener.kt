package com.renranex.roar.ui.dialog

import android.os.Handler
import android.widget.PopupWindow
import kotlin.jvm.internal.Ref

class DismissDelayListener(
    val firstRef:Ref.ObjectRef<*>,
    val secondRef:Ref.ObjectRef<*>
):PopupWindow.OnDismissListener{
    /**
     * Handler() binds to the calling thread's looper, so the delayed runnable runs on that thread.
     */
    override fun onDismiss() {
        // Runs the follow-up work 200 ms after the popup is dismissed
        Handler().postDelayed(EnableScrollRunnable(this), 200L)
    }
}
