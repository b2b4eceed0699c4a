package com.renranex.roar.utils

import android.os.Handler

// Hands the positive click on after a short delay
class DelayedConfirmListener(val listener: LoveDialogManager.ConfirmListener) : LoveDialogManager.ConfirmListener{
    override fun onPositiveButtonOnClick() {
        // The click reaches the wrapped listener 300 ms later, on this thread's looper.
        Handler().postDelayed(PositiveClickRunnable(this), 300)
    }
}
