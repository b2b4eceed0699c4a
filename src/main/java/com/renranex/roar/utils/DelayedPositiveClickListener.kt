/*
 * Defers positive-button handling: posts a DialogDismissRunnable wrapping itself to run 300 ms
 * later.
 */
package com.renranex.roar.utils

import android.os.Handler

class DelayedPositiveClickListener(internal val mListener: LoveDialogManager.ConfirmListener) : LoveDialogManager.ConfirmListener {
    
    override fun onPositiveButtonOnClick() {
        Handler().postDelayed(DialogDismissRunnable(this), 300L)
    }
}
